/*
 * Wraps RxHttp in one shared instance that builds GET, JSON-object POST, JSON-array POST and
 * multipart upload requests, parses the reply with a parser picked by a type string ("list",
 * "page", or anything else for one object), and passes the result to a NetworkServiceListener on
 * the Android main thread. Each public request method builds its request through one of the
 * __create* helpers and then hands the Observable to handleResuest. The helpers prefix the test,
 * UAT or OYSJ domain from UrlConfig, add the parameters and can turn off the global assembly hook.
 * handleResuest keeps one in-flight counter for all callers, so RequestStatusListener.start and
 * end bracket a burst of overlapping requests. It also tracks each live subscription so
 * cancleRequest can dispose them all, and it sends a 401 to a re-login prompt on the Activity last
 * passed to setActivity instead of to the listener.
 */
package com.garreza.instrument.networkService;

import android.app.Activity;
import android.util.Log;

import com.garreza.instrument.networkService.entity.OnError;
import com.garreza.instrument.personalInfo.util.SHCheckActivityUyil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;
import rxhttp.RxHttpJsonArrayParam;
import rxhttp.RxHttpJsonParam;
import rxhttp.RxHttpNoBodyParam;

/**
 四款不同返回体的 泛型request
 1、B 为返回的body实体类
 2、R为真正的返回数据
 */
public class NetworkService {
    /**
     * R is the type that success receives. handleResuest casts each emitted value to R without a
     * check, so R must match what the chosen parser emits: B for a single object, List<B> for
     * "list", and whatever asResponsePageList emits for "page".
     */
    public interface  NetworkServiceListener <R> {
        /**
         * 请求成功的回调
         * @param body
         */
       public void success(R body);

        /**
         * 请求失败的回调
         * @param code
         * @param erroeMessage
         */
       public void falied(int code,String erroeMessage);

    }

    /**
     * Created lazily by getInstance and never replaced, so the Activity, status listener, request
     * counter and disposables below are shared by all callers.
     */
    private static NetworkService mNetService;
    /**
     * Never reassigned in this class, so it stays "test" and every request builder takes the
     * BaseUrlTest branch.
     */
    private String mDomainServiceType = "test";
    /**
     * Holds only the most recent subscription made by handleResuest; earlier ones are reachable
     * only through mDisposables.
     */
    private Disposable mDisposable;
    /**
     * Live subscriptions from handleResuest; each one removes itself in doFinally, and
     * cancleRequest disposes whatever remains.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Read only when a request fails with 401, where its class name is taken, so setActivity must
     * be called before such a failure can arrive.
     */
    private Activity mActivity;

    /**
     * Optional; when it is null, start and end notifications are skipped.
     */
    private RequestStatusListener mStatusListener;

    //记录请求的次数
    private int mRequestTimes = 0;

    public static NetworkService getInstance(){
        if (mNetService == null){
            mNetService = new NetworkService();
        }
        return mNetService;
    }



    /**
     * 记录每次请求的activity方便弹出登录
     * @param activity
     */
    public void setActivity(Activity activity){
        // Overwrites the previous Activity, so the 401 handler uses whichever one is set when the
        // error arrives, not the one that was current when the request started.
        mActivity = activity;
    }

    /**
     * 设置请求状态监听器
     * @param statusListener
     */
    public void setRequestStatusListener(RequestStatusListener statusListener){
        mStatusListener = statusListener;
    }


    /**
     *使用get请求 创建Request对象
     *
     */
    private  <T> RxHttpNoBodyParam __createGetRequest(String urlSuffix, HashMap<String,T> params,boolean... isAdd){
        RxHttpNoBodyParam getParams = RxHttp.get(urlSuffix);

        // The IfAbsent setters come from UrlConfig's @Domain fields and prefix that base URL only
        // when urlSuffix has no host of its own, so a full URL such as UrlConfig.baiDuAnalyze is
        // sent unchanged.
        if (mDomainServiceType == "test"){
            getParams.setDomainToBaseUrlTestIfAbsent();
        }
        else if (mDomainServiceType == "uat"){
            getParams.setDomainToBaseUrlUATIfAbsent();
        }
        else if (mDomainServiceType == "oysj")
        {
            getParams.setDomainToBaseUrlOYSJIfAbsent();
        }


        // With null params the request carries no query parameters; otherwise each map entry
        // becomes a query parameter.
        if (params != null) {
            getParams.addAll(params);
        }

        // Only isAdd[0] is read. False disables the assembly hook from RxHttpManager, so no
        // AUTH_TOKEN header is added; true or an empty isAdd keeps the hook on. Example:
        // __createGetRequest(url, null, false) sends no token.
        if (isAdd.length > 0){
            Boolean isAddTokenLog = isAdd[0];
            if (isAddTokenLog == false){
                getParams.setAssemblyEnabled(false);
            }
        }
        return  getParams;

    }


    /**
     * Same domain and hook handling as the GET builder, but the map becomes a JSON object body.
     */
    private  <T> RxHttpJsonParam __createPostRequest(String urlSuffix, HashMap<String,T> params,boolean... isAdd){
        RxHttpJsonParam postParams = RxHttp.postJson(urlSuffix);
        if (mDomainServiceType == "test"){
            postParams.setDomainToBaseUrlTestIfAbsent();
        }
        else if (mDomainServiceType == "uat"){
            postParams.setDomainToBaseUrlUATIfAbsent();
        }
        else if (mDomainServiceType == "oysj")
        {
            postParams.setDomainToBaseUrlOYSJIfAbsent();
        }

        if (params != null) {
            postParams.addAll(params);
        }
        if (isAdd.length > 0){
            Boolean isAddTokenLog = isAdd[0];
            if (isAddTokenLog == false){
                postParams.setAssemblyEnabled(false);
            }
        }


        // Logs only the path, not the parameter values.
        Log.i("网络层", "请求的参数" + urlSuffix);
        return  postParams;
    }

    private  <T> RxHttpFormParam __createRequest2Upload(String urlSuffix, HashMap<String,T> params,String fileKey,List<File> files,boolean... isAdd){
        RxHttpFormParam postParams = RxHttp.postForm(urlSuffix);
        if (mDomainServiceType == "test"){
            postParams.setDomainToBaseUrlTestIfAbsent();
        }
        else if (mDomainServiceType == "uat"){
            postParams.setDomainToBaseUrlUATIfAbsent();
        }
        else if (mDomainServiceType == "oysj")
        {
            postParams.setDomainToBaseUrlOYSJIfAbsent();
        }

        if (params != null) {
            postParams.addAll(params);
        }

        // Every file in files goes under the same field name, so two files produce two parts both
        // named fileKey.
        postParams.addFiles(fileKey,files);
        if (isAdd.length > 0){
            Boolean isAddTokenLog = isAdd[0];
            if (isAddTokenLog == false){
                postParams.setAssemblyEnabled(false);
            }
        }
        return  postParams;
    }

    /**
     *
     * @param urlSuffix
     * @param params 参数
     * @param isAdd
     *
     */
    private  <T> RxHttpJsonArrayParam __createPostRequest(String urlSuffix, List<?> params, boolean... isAdd){
        // JSON-array variant, where the list becomes the array body. Which overload runs is
        // decided at compile time by whether a HashMap or a List is passed.
        RxHttpJsonArrayParam postParams = RxHttp.postJsonArray(urlSuffix);
        if (mDomainServiceType == "test"){
            postParams.setDomainToBaseUrlTestIfAbsent();
        }
        else if (mDomainServiceType == "uat"){
            postParams.setDomainToBaseUrlUATIfAbsent();
        }
        else if (mDomainServiceType == "oysj")
        {
            postParams.setDomainToBaseUrlOYSJIfAbsent();
        }

        if (params != null) {
            postParams.addAll(params);
        }

        if (isAdd.length > 0){
            Boolean isAddTokenLog = isAdd[0];
            if (isAddTokenLog == false){
                postParams.setAssemblyEnabled(false);
            }
        }
        Log.i("网络层", "请求的参数" + urlSuffix);
        return  postParams;
    }


    /**
     * 返回Call<R>的请求  请求responseClass必须是responseBody实体
     * @param urlSuffix
     * @param params
     * @param responseClass
     * @param <R>
     */
    public<R,B> void requestGet(String urlSuffix, HashMap<String,Object> params, HashMap<String,String> headers,Class<B> responseClass,String type, NetworkServiceListener<R> listener, boolean... isAdd){


        // These headers apply to this one request, on top of anything the assembly hook adds.
        RxHttpNoBodyParam getRequest =  this.__createGetRequest(urlSuffix,params,isAdd).addAllHeader(headers);

        // type must be non-null. "list" parses the reply data as List<B>, and any other value
        // parses one B, including "page", since GET has no page branch.
        if (type.equals("list")){
            Observable<List<B>> mObservable = getRequest.asResponseList(responseClass);
            handleResuest(mObservable,listener);
        }
        else{
            Observable<B> mObservable = getRequest.asResponse(responseClass);
            handleResuest(mObservable,listener);
        }

    }

    /**
     *返回Call<R>的请求  请求responseClass必须是responseBody实体
     *
     */
    public<R,B> void requestGet(String urlSuffix, HashMap<String,Object> params,Class<B> responseClass,String type, NetworkServiceListener<R> listener, boolean... isAdd){

        RxHttpNoBodyParam getRequest =  this.__createGetRequest(urlSuffix,params,isAdd);
        if (type.equals("list")){
            Observable<List<B>> mObservable = getRequest.asResponseList(responseClass);
            handleResuest(mObservable,listener);
        }
        else{
            Observable<B> mObservable = getRequest.asResponse(responseClass);
            handleResuest(mObservable,listener);
        }

    }

    public<R,B> void requestPost(String urlSuffix, HashMap<String,Object> params,Class<B> responseClass,String type, NetworkServiceListener<R> listener, boolean... isAdd){

        RxHttpJsonParam getRequest =  this.__createPostRequest(urlSuffix,params,isAdd);
        // "list" gives List<B>, "page" uses asResponsePageList, and anything else, e.g. "obj",
        // gives one B.
        if (type.equals("list")){
            Observable<List<B>> mObservable = getRequest.asResponseList(responseClass);
            handleResuest(mObservable,listener);
        }
        else if (type.equals("page")){

            // The page result type is not fixed here, hence Observable<?>, and the listener's R
            // must match it.
            Observable<?> mObservable = getRequest.asResponsePageList(responseClass);
            handleResuest(mObservable,listener);
        }
        else{
            Observable<B> mObservable = getRequest.asResponse(responseClass);
            handleResuest(mObservable,listener);
        }

    }


    /**
     * 返回Call<R>的请求  请求responseClass必须是responseBody实体
     *
     * @param urlSuffix
     * @param params
     * @param responseClass
     * @param type   传值  page  list  obj
     * @param isAdd
     */
    public <R, B> void requestPost(String urlSuffix, List<?> params, Class<B> responseClass, String type, NetworkServiceListener<R> listener, boolean... isAdd) {

        RxHttpJsonArrayParam getRequest = this.__createPostRequest(urlSuffix, params, isAdd);

        // Same branching as the map overload; only the body shape differs.
        if (type.equals("list")) {
            Observable<List<B>> mObservable = getRequest.asResponseList(responseClass);
            handleResuest(mObservable, listener);
        } else if (type.equals("page")) {
            Observable<?> mObservable = getRequest.asResponsePageList(responseClass);
            handleResuest(mObservable, listener);
        } else {
            Observable<B> mObservable = getRequest.asResponse(responseClass);
            handleResuest(mObservable, listener);
        }

    }


    /**
     * 结束请求
     */
    public void cancleRequest(){
      // Disposing triggers each subscription's doFinally, which decrements mRequestTimes, so a
      // cancel still brings the counter back to zero and fires end() once.
      if (mDisposable != null && mDisposable.isDisposed() == false){
            mDisposable.dispose();
        }
        // clear() disposes every tracked subscription but leaves the set usable for later
        // requests, unlike dispose().
        mDisposables.clear();
    }


    /**
     * 观察者进程订阅消息
     * @param observable
     * @param listener
     * @param <R>
     */
    private<R> void handleResuest(Observable observable,NetworkServiceListener<R> listener){
        // A one-element array lets the lambdas reach the subscription that subscribe() returns
        // only after they are built.
        final Disposable[] current = new Disposable[1];
        // observeOn sits ahead of the result callbacks, so success and falied are delivered on the
        // main thread.
        mDisposable =  observable.observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(disposable -> {
                Log.i("网络层", "请求开始");
                // start() fires only when the counter goes from 0 to 1. Example: two overlapping
                // requests move it 0→1 (start), 1→2, then 2→1 and 1→0 (end), so the listener sees
                // one start and one end.
                if (mRequestTimes == 0) {
                    if (mStatusListener != null) {
                        mStatusListener.start();
                    }
                }
                mRequestTimes++;

            }).doFinally(() -> {
            // current[0] is still null if the stream ended before subscribe returned; in that case
            // nothing was added to mDisposables yet, so there is nothing to delete.
            if (current[0] != null) {
                mDisposables.delete(current[0]);
            }
            // Runs on completion, error and disposal alike, which balances the increment in
            // doOnSubscribe.
            mRequestTimes--;
            if (mRequestTimes == 0) {
                if (mStatusListener != null) {
                    mStatusListener.end();
                }
            }
            Log.i("网络层", "请求结束");
        }
            ).subscribe(b -> {

            Log.i("网络层", "请求成功的回调");

            if (listener != null) {
                // The cast to R is unchecked, so a wrong R only shows up where the listener uses
                // the value.
                listener.success((R) b);
            }
        }, (OnError) info -> {

            Log.i("网络层", "异常回调");
            //异常回调

            int i = info.getErrorCode();

            // A 401 goes to the re-login prompt on mActivity and the caller's listener is never
            // told; every other code reaches falied with the server's message.
            if (i == 401) {
                //登录失效，提示重新登录
                SHCheckActivityUyil.parseJson("登录过期或已在其他设备登录",mActivity, mActivity.getLocalClassName(), mActivity);
                return;

            } else {
                String errorMsg = info.getErrorMsg();
              
                if (listener != null) {
                    listener.falied(i, errorMsg);
                }
            }

        });
        // Set after subscribe returns so that doFinally can remove this exact subscription later.
        current[0] = mDisposable;
        // A subscription that already ended reports itself disposed and is not added, so the set
        // does not keep finished requests.
        if (!mDisposable.isDisposed()) {
            mDisposables.add(mDisposable);
        }
    }

    /**
     * 基础请求方式 请求类型为 obj 传递map
     * @param urlSuffix
     * @param params
     * @param responseClass
     * @param listener
     * @param isAdd
     * @param <B>
     * @param <R>
     */
    public<B,R> void baseRequest2Obj(String urlSuffix, HashMap<String,Object> params,Class<B> responseClass, NetworkServiceListener<R> listener, boolean... isAdd){
          // All baseRequest2* helpers send JSON POSTs; "obj" falls to the single-object branch of
          // requestPost.
          String type = "obj";
         this.requestPost(urlSuffix,params,responseClass,type,listener,isAdd);
    }

    /**
     * 基础请求方式 请求类型为 obj 传递list
     * @param urlSuffix
     * @param params
     * @param responseClass
     * @param listener
     * @param isAdd
     * @param <B>
     * @param <R>
     */
    public<B,R> void baseRequest2Obj(String urlSuffix, List<?> params,Class<B> responseClass, NetworkServiceListener<R> listener, boolean... isAdd){
        // List body, but the reply is still parsed as one B.
        String type = "obj";
        this.requestPost(urlSuffix,params,responseClass,type,listener,isAdd);
    }


    /**
     * 基础请求方式 请求类型为 list
     * @param urlSuffix
     * @param params
     * @param responseClass
     * @param listener
     * @param isAdd
     * @param <B>
     * @param <R>
     */
    public<B,R> void baseRequest2List(String urlSuffix, HashMap<String,Object> params,Class<B> responseClass, NetworkServiceListener<R> listener, boolean... isAdd){
        // The reply is parsed as List<B>, so the listener's R should be List<B>.
        String type = "list";
        this.requestPost(urlSuffix,params,responseClass,type,listener,isAdd);
    }


    /**
     * 基础请求方式 请求类型为 page
     * @param urlSuffix
     * @param params
     * @param responseClass
     * @param listener
     * @param isAdd
     * @param <B>
     * @param <R>
     */
    public<B,R> void baseRequest2Page(String urlSuffix, HashMap<String,Object> params,Class<B> responseClass, NetworkServiceListener<R> listener, boolean... isAdd){
        // Uses asResponsePageList, so R must be the page type that it emits.
        String type = "page";
        this.requestPost(urlSuffix,params,responseClass,type,listener,isAdd);
    }


    /**
     * 上传文件
     * @param urlSuffix
     * @param params
     * @param responseClass
     * @param fileKey
     * @param files
     * @param listener
     * @param isAdd
     * @param <B>
     * @param <R>
     */
    public<R,B> void request2Upload(String urlSuffix, HashMap<String,Object> params,Class<B> responseClass,String fileKey,List<File> files, NetworkServiceListener<R> listener, boolean... isAdd){
        // Multipart upload whose reply is parsed as one B.
        RxHttpFormParam uploadRequest = this.__createRequest2Upload(urlSuffix,params,fileKey,files,isAdd);
        Observable<B> mObservable = uploadRequest.asResponse(responseClass);
        this.handleResuest(mObservable,listener);
    }


    /**
     * 上传文件
     * @param urlSuffix
     * @param params
     * @param responseClass
     * @param fileKey
     * @param files
     * @param listener
     * @param isAdd
     * @param <B>
     * @param <R>
     */
    public<R,B> void request2Upload2(String urlSuffix, HashMap<String,Object> params,Class<B> responseClass,String fileKey,List<File> files, NetworkServiceListener<R> listener, boolean... isAdd){
        RxHttpFormParam uploadRequest = this.__createRequest2Upload(urlSuffix,params,fileKey,files,isAdd);
        // Same upload, but the reply is parsed as List<B>.
        Observable<List<B>> mObservable = uploadRequest.asResponseList(responseClass);
        this.handleResuest(mObservable,listener);
    }





    /**
     * 测试fastJson解析obj对象
     * @param jsonString
     */
    public void testFastJsonConvert(String jsonString){



    }



    /**
     * 网络层请求状态监听器
     */
    public  interface RequestStatusListener{

         /**
          * Called once when the number of in-flight requests rises from zero.
          */
         void start();

        /**
         * Called once when that number falls back to zero, including after cancleRequest.
         */
        void end();
    }



}
