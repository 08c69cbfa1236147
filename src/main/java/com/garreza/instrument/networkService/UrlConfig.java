/*
 * Holds the server base URLs and the relative endpoint paths that callers pass to NetworkService
 * as urlSuffix. Each @Domain field makes RxHttp's annotation processor generate a
 * setDomainTo<name>IfAbsent method, which NetworkService's request builders call to put that base
 * URL in front of a relative path. localBaseUrl has no @Domain and so gets no such method.
 * testBaseUrl and baiDuAnalyze take their values from the system properties instrument.baseUrl and
 * instrument.faceAnalyzeUrl, falling back to the literals, and read them once when the class is
 * initialised. Every endpoint is mServiceIp plus a path, except baiDuAnalyze, which is a full URL
 * that the IfAbsent setters leave unchanged.
 */
package com.garreza.instrument.networkService;

import rxhttp.wrapper.annotation.Domain;

/**
 * The endpoint constants are final, but mServiceIp is not, so it is no compile-time constant. Each
 * path is therefore concatenated once at class initialisation, e.g. AuthLogin becomes
 * "/mesmooth_app/user/getWxUser", and reassigning mServiceIp later leaves already-built paths
 * unchanged.
 */
public class  UrlConfig {
    //本地环境
    public static String localBaseUrl = "http://local-tunnel.example";
    //测试环境 (setting: system property instrument.baseUrl)
    @Domain(name = "BaseUrlTest")
    public static String testBaseUrl = System.getProperty("instrument.baseUrl", "http://203.0.113.10:8083");
    /**
     * Bound to the domain name BaseUrlUAT; NetworkService applies it when mDomainServiceType is
     * "uat".
     */
    @Domain(name = "BaseUrlUAT")
    public static String UATBaseUrl = "https://uat-server.example";
    /**
     * The field is named baseUrl, but its domain name is BaseUrlOYSJ, so it is selected by
     * mDomainServiceType "oysj" and by no setting called baseUrl.
     */
    @Domain(name = "BaseUrlOYSJ")
    public static String baseUrl = "https://app-server.example";


    //服务路径前缀
    public static String mServiceIp = "/mesmooth_app";

    //登录注册系列
    public static final String  AuthLogin = mServiceIp + "/user/getWxUser";
    /**
     * These constants carry only the path. The HTTP method, body shape (map or list) and reply
     * parsing come from whichever NetworkService method the caller uses.
     */
    public static final String checkLoginName = mServiceIp + "/user/checkLoginName";

    /**
     * Worked example: with the test domain, requesting numberLogin sends to testBaseUrl followed
     * by "/mesmooth_app/user/login", and setting instrument.baseUrl changes only the part before
     * the path.
     */
    public static final String numberLogin = mServiceIp + "/user/login";
    /**
     * The phone and email code paths differ only in the segment after "/user/".
     */
    public static final String phoneSmsCode = mServiceIp + "/user/phone/code";
    public static final String emailSmsCode = mServiceIp + "/user/email/code";

    /**
     * All relative paths resolve against a single base, so for a given domain choice every
     * endpoint here goes to the same server.
     */
    public static final String register = mServiceIp + "/user/register";

//- 获取用户信息
    public static final String getAppUser = mServiceIp + "/user/getAppUser";

    //更新用户基础信息    更新手机/邮箱
    public static final String updateUserInfo = mServiceIp + "/user/updateUserInfo" ;
    //完善用户基础信息
    public static final String completeBaseInfo = mServiceIp + "/user/completeBaseInfo" ;
    //注册绑定
    public static final String bind = mServiceIp + "/user/bind" ;
    //忘记密码
    public static final String forget = mServiceIp + "/user/pwd/forget" ;
    //修改密码
    public static final String  update = mServiceIp + "/user/pwd/update" ;

    //客服
    public static final String getCustomerService = mServiceIp + "/appConf/getSoftConf";

    //根据关键字获取答案
    public static final String getAnswerByKeyWord = mServiceIp + "/advisory/getAnswerByKeyWord";

    //获取轮播广告
    public static final String mallBanner = mServiceIp + "/goods/getMallAdvertiseImgs";


    //获取产品列表以及产品分类
    public static final String mallCategoryAndGoodList = mServiceIp + "/goods/getCategoryList";


    //获取产品详情
    public static final String mallDetail = mServiceIp + "/goods/getGoodsDetailById";

    //- 地址添加
    public static final String addressAdd = mServiceIp+"/address/addAddressInfo";

    //- 获取用户地址列表
    public static final String addressList = mServiceIp+"/address/getAddressList";
    //删除地址
    public static final String addressDelete = mServiceIp+"/address/deleteAddressInfo";

    //修改地址
    public static final String addressUpdate = mServiceIp+"/address/updateAddressInfo";

    //地址重设为默认
    public static final String updateDefaultAddress = mServiceIp+"/address/updateDefaultAddress";

    //购物车模块
    public static final String addCart = mServiceIp+"/cart/addCart";

    //【-】 获取商城客服信息
    public static final String getMallCustomerConf = mServiceIp+"/customer/getMallCustomerConf";

    //【-】 获取购物车列表
    public static final String getCartGoodsList = mServiceIp+"/cart/getCartGoodsList";


    //【-】 修改购物车商品
    public static final String updateCartGoods = mServiceIp+"/cart/updateCartGoods";

    //【-】 删除购物车商品
    public static final String deleteCartGoods = mServiceIp+"/cart/deleteCartGoodsList";


    //获取其他的费用信息
    public static final String getGoodsOtherCost = mServiceIp+"/goods/getGoodsOtherCost";


    //提交订单
    public static final String submitOrder = mServiceIp+"/goods/submitOrder";

    //- 前往支付
    public static final String payOrder = mServiceIp+"/goods/payOrder";

    //- 获取用户的历史订单列表
    public static final String getOrderList = mServiceIp+"/goods/getOrderList";


    //- 查询付款状态
    public static final String checkPayResult = mServiceIp+"/goods/checkPayResult";


    //- 获取待进行的购物订单
    public static final String getMallOrderNoInHome = mServiceIp+"/goods/getMallOrderNoInHome";

    //- 获取商城列表费用
    public static final String getGoodsOtherCostByCart = mServiceIp+"/goods/getGoodsOtherCostByCart";

    //【-】购物车提交订单

    public static final String submitCartOrder = mServiceIp + "/goods/submitCartOrder";


    // 【-】 查询订单信息

    public static final String getOrderById = mServiceIp + "/goods/getOrderById";

    //- 申请退款

    public static final String applyRefundOrder = mServiceIp + "/goods/applyRefundOrder";

    //- 确认收货

    public static final String sureAcceptedGoods = mServiceIp + "/goods/sureAcceptedGoods";

    //皮肤分析
    public static final String analyze = mServiceIp + "/api/skinAnalyze/analyze/v2";

    //获取百度AI token
    public static final String getBaiduToken = mServiceIp + "/api/skinAnalyze/getBaiduAiToken";


    //保存单次检测信息
    public static final String saveSkinAnalyzeReslut = mServiceIp + "/api/skinAnalyze/saveSkinAnalyzeReslut";

    //推荐护肤品
    public static final String getRecommendNurseCombos = mServiceIp + "/api/skinAnalyze/getRecommendNurseCombos";

    //获取方案
    public static final String getNurseComboDetailById = mServiceIp + "/api/skinAnalyze/getNurseComboDetailById";

    /**
     * Sits beside getNurseComboDetailById under the same /api/skinAnalyze group, and the two
     * differ only in the final segment.
     */
    public static final String getNurseComboCustomDetailById = mServiceIp + "/api/skinAnalyze/getNurseComboCustomDetailById";

    //获取硬件机型列表
    public static final String getHardwareModelList = mServiceIp + "/api/skinAnalyze/getHardwareModelList";

    //保存硬件 或  创建
    public static final String addOrUpdateUserModel = mServiceIp + "/api/skinAnalyze/addOrUpdateUserModel";

    //删除硬件
    public static final String deleteUserModel = mServiceIp + "/api/skinAnalyze/deleteUserModel";

    //开始测试
    public static final String existTestSkinLog = mServiceIp + "/api/skinAnalyze/existTestSkinLog";

    //获取未完成的护肤流程
    public static final String getExistUndoNurseLog = mServiceIp + "/api/skinAnalyze/getExistUndoNurseLog";

    //- 跳转到护肤流程 第一步
    public static final String getPreNurseOperateGuide = mServiceIp + "/api/skinAnalyze/getPreNurseOperateGuide";

    //- 跳转到护肤流程 第二步
    public static final String getPreNurseFaceSure = mServiceIp + "/api/skinAnalyze/getPreNurseFaceSure";

    //- 选择套餐
    public static final String selectCombo = mServiceIp + "/api/skinAnalyze/selectCombo";

    //- 获取该用户所选择的套餐
    public static final String getCurrentUserNurseCombo = mServiceIp + "/api/skinAnalyze/getCurrentUserNurseCombo";

    //- 跳转到护肤流程 第三步
    public static final String updateSkinNurseStatus = mServiceIp + "/api/skinAnalyze/updateSkinNurseStatus";

    //- 获取测试记录当前数据
    public static final String getCurrentTestLog = mServiceIp + "/api/nurseLog/getCurrentTestLog";

    //【-】获取默认护肤套餐
    public static final String getDefaultNurseCombo = mServiceIp + "/api/skinAnalyze/getDefaultNurseCombo";

    //智能护肤日志

    //- 最新的测试记录对象
    public static final String getCurrentTestLogOfObj = mServiceIp + "/api/nurseLog/getCurrentTestLogOfObj";
    //- 根据检测天获取检测对象
    public static final String getHistoryTestLogOfObjByUser = mServiceIp + "/api/nurseLog/getHistoryTestLogOfObjByUser";

    //        【-】 获取检测流程对应的配置文件
    public static final String getAppConfFiles = mServiceIp + "/conf/getAppConfFiles";


    //- 获取硬件列表
    public static final String getHardwareEquipList = mServiceIp + "/hardware/getHardwareEquipList";

    //  删除硬件设备
    public static final String deleteHardwareEquip = mServiceIp + "/hardware/deleteHardwareEquip";

    // 添加或创建硬件设备
    public static final String saveHardwareEquip = mServiceIp + "/hardware/saveHardwareEquip";

    //【-】 获取护肤设备的前套的护肤品牌
    public static final String getHardwareEquipLinkPreOperators = mServiceIp + "/hardware/getHardwareEquipLinkPreOperators";


    //- 获取预测肌肤年龄模型
    public static final String getPreTestSkinModel = mServiceIp + "/skin/getPreTestSkinModel";
    //【-】 获取最后的肌肤年龄模型
    public static final String getTestSkinModel = mServiceIp + "/skin/getTestSkinModel";

    //【-】 保存肌肤数据
    public static final String saveTestSkinDatas = mServiceIp + "/skin/saveTestSkinDatas";
    //博文列表
    public static final String getArticleList = mServiceIp + "/community/article/list";


    /**
     * Publishing shares the /community/article prefix with the list, like and notLike paths.
     */
    public static final String publish = mServiceIp + "/community/article/publish";


    //文章点赞
    public static final String articleLike = mServiceIp + "/community/article/like";

    //文章取消点赞
    public static final String articleNotLike = mServiceIp + "/community/article/notLike";

    //评论添加
    public static final String addComment = mServiceIp + "/community/comment/add";

    //获取评论列表
    public static final String getCommentList = mServiceIp + "/community/comment/list";


    //删除评论
    public static final String removeCommentList = mServiceIp + "/community/comment/remove";


    //获取签到的状态
    public static final String signStatus = mServiceIp + "/user/sign/status";

    //【-】每日签到
    public static final String toSign = mServiceIp + "/user/sign";


    //获取但前 最新检记录日志 和 日期
    public static final String getNurseLogIndex = mServiceIp + "/api/nurseLog/getNurseLogIndex";


    //获取测试记录
    public static final String getTestLogByStep = mServiceIp + "/api/nurseLog/getTestLogByStep";
    //获取护肤日志

    public static final String getNurseLogByStep = mServiceIp + "/api/nurseLog/getNurseLogByStep";

    //- 上传文件
    public static final String uploadFile = mServiceIp + "/common/upload";


    //【-】获取当前软件的最新版本信息
    public static final String getAppLatestVersion = mServiceIp + "/common/getAppLatestVersion";

     //【-】护肤方案的创建
    public static final String addUserNurseCustom = mServiceIp + "/api/skinAnalyze/addUserNurseCustom";

     //【-】取消护肤项目或删除方案
    public static final String deleteUserNurseCustom = mServiceIp + "/api/skinAnalyze/deleteUserNurseCustom";


    //百度检测流程 (setting: system property instrument.faceAnalyzeUrl)
    public static String baiDuAnalyze = System.getProperty("instrument.faceAnalyzeUrl", "https://aip.baidubce.com/rest/2.0/face/v1/skin_analyze");

}
