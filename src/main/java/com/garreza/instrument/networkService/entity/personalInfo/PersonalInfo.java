/*
 * Holds a user's profile, account, login, points and care totals, and moves it between Android
 * components as a Parcelable. writeToParcel writes 30 values in one fixed order. The Parcel
 * constructor, used by CREATOR, and readFromParcel read them back in exactly that order and with
 * matching types, so adding, removing or reordering a field means changing all three together. The
 * nested SysRole is written as a Parcelable and read with its own class loader. String getters
 * return "" for null, while numeric getters return the raw value, which is 0 when unset.
 */
package com.garreza.instrument.networkService.entity.personalInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalInfo implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PersonalInfo> CREATOR = new Parcelable.Creator<PersonalInfo>() {
        @Override
        public PersonalInfo createFromParcel(Parcel source) {
            return new PersonalInfo(source);
        }

        @Override
        public PersonalInfo[] newArray(int size) {
            // Used when a typed array of this class is unparceled; the slots start as null.
            return new PersonalInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order from here on is the wire format. All values are strings except the ints at
        // userId, height, totalIntegral, currentIntegral and age and the long for totalNurseTime.
        // A read out of order, or with the wrong type, shifts every later value.
        dest.writeInt(this.userId);
        // writeString accepts null and readString returns it as null, so unset strings survive the
        // round trip as null rather than "".
        dest.writeString(this.initFlag);
        dest.writeString(this.loginType);
        dest.writeString(this.loginName);
        dest.writeString(this.nickName);
        dest.writeString(this.avator);
        dest.writeString(this.sex);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.password);
        dest.writeString(this.salt);
        // height is an int among strings, so both readers must call readInt at this same position.
        dest.writeInt(this.height);
        dest.writeString(this.birthDay);
        dest.writeString(this.wxOpenId);
        dest.writeString(this.healthArchive);
        dest.writeInt(this.totalIntegral);
        dest.writeInt(this.currentIntegral);
        dest.writeString(this.wxUnionId);
        dest.writeString(this.loginIp);
        dest.writeString(this.loginDate);
        dest.writeString(this.pwdUpdateTime);
        dest.writeString(this.createTime);
        dest.writeString(this.updateBy);
        dest.writeString(this.updateTime);
        dest.writeString(this.wxNickName);
        dest.writeString(this.dr);
        dest.writeString(this.lastNurseTime);
        dest.writeInt(this.age);
        // Written as a long to match the field type; both readers use readLong here to stay
        // aligned.
        dest.writeLong(this.totalNurseTime);
        // flags is passed on so the nested object sees the same write context. A null sysRole is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.sysRole, flags);
    }

    /**
     * Refills an existing instance instead of creating one. The parcel must be positioned at the
     * start of data from writeToParcel. The reads repeat the Parcel constructor's, so both must
     * change together.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readInt();
        this.initFlag = source.readString();
        this.loginType = source.readString();
        this.loginName = source.readString();
        this.nickName = source.readString();
        this.avator = source.readString();
        this.sex = source.readString();
        this.email = source.readString();
        this.phone = source.readString();
        this.password = source.readString();
        this.salt = source.readString();
        this.height = source.readInt();
        this.birthDay = source.readString();
        this.wxOpenId = source.readString();
        this.healthArchive = source.readString();
        this.totalIntegral = source.readInt();
        this.currentIntegral = source.readInt();
        this.wxUnionId = source.readString();
        this.loginIp = source.readString();
        this.loginDate = source.readString();
        this.pwdUpdateTime = source.readString();
        this.createTime = source.readString();
        this.updateBy = source.readString();
        this.updateTime = source.readString();
        this.wxNickName = source.readString();
        this.dr = source.readString();
        this.lastNurseTime = source.readString();
        this.age = source.readInt();
        this.totalNurseTime = source.readLong();
        // SysRole's class loader lets the nested Parcelable's creator be found when the role is
        // read back.
        this.sysRole = source.readParcelable(SysRole.class.getClassLoader());
    }

    /**
     * Leaves every string null, which the getters report as "", and every number at 0.
     */
    public PersonalInfo() {
    }

    /**
     * Same reads in the same order as readFromParcel; in this class it is reached only through
     * CREATOR.
     */
    protected PersonalInfo(Parcel in) {
        this.userId = in.readInt();
        this.initFlag = in.readString();
        this.loginType = in.readString();
        this.loginName = in.readString();
        this.nickName = in.readString();
        this.avator = in.readString();
        this.sex = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.password = in.readString();
        this.salt = in.readString();
        this.height = in.readInt();
        this.birthDay = in.readString();
        this.wxOpenId = in.readString();
        this.healthArchive = in.readString();
        this.totalIntegral = in.readInt();
        this.currentIntegral = in.readInt();
        this.wxUnionId = in.readString();
        this.loginIp = in.readString();
        this.loginDate = in.readString();
        this.pwdUpdateTime = in.readString();
        this.createTime = in.readString();
        this.updateBy = in.readString();
        this.updateTime = in.readString();
        this.wxNickName = in.readString();
        this.dr = in.readString();
        this.lastNurseTime = in.readString();
        this.age = in.readInt();
        this.totalNurseTime = in.readLong();
        this.sysRole = in.readParcelable(SysRole.class.getClassLoader());
    }

    /**
     * 用户id
     **/
    private int    userId;
    /**
     * 初始化标志
     **/
    private String initFlag;
    /**
     * 用户登录方式
     **/
    private String loginType;
    /**
     * 用户登录名
     **/
    private String loginName;
    /**
     * 用户昵称
     **/
    private String nickName;
    /**
     * 头像
     **/
    private String avator;
    /**
     * 用户性别（0女，2男，4保密）
     **/
    private String sex;
    /**
     * 邮箱
     **/
    private String email;
    /**
     * 手机号码
     **/
    private String phone;
    /**
     * 密码
     **/
    private String password;
    /**
     * 盐
     **/
    private String salt;
    /**
     * 身高
     **/
    private int height;
    /**
     * 生日
     **/
    private String birthDay;
    /**
     * 微信openid
     **/
    private String wxOpenId;
    /**
     * 用户健康档案存储唯一OSS id
     **/
    private String healthArchive;
    /**
     * 用户总积分
     **/
    private int totalIntegral;
    /**
     * 用户当前积分
     **/
    private int currentIntegral;
    /**
     * 微信的unionId
     **/
    private String wxUnionId;
    /**
     * 最后登陆IP
     **/
    private String loginIp;
    /**
     * 最后登陆日期
     **/
    private String loginDate;
    /**
     * 密码最后更新时间
     **/
    private String pwdUpdateTime;
    /**
     * 创建时间
     **/
    private String createTime;
    /**
     * 更新者
     **/
    private String updateBy;
    /**
     * 更新时间
     **/
    private String updateTime;
    /**
     * 微信昵称
     **/
    private String wxNickName;
    /**
     * 删除标志（0代表存在，2代表删除）
     **/
    private String dr;
    /**
     * 用户上次护理时间
     **/
    private String lastNurseTime;
    /**
     * 用户年龄
     **/
    private int age;
    /**
     * 总护理时长
     * NOTE: 时分秒转秒
     **/
    private long totalNurseTime;
    /**
     * 用户角色
     **/
    private SysRole sysRole;

    /**
     * May return null, both when never set and after a parcel that carried a null role. Unlike the
     * String getters, it has no fallback.
     */
    public SysRole getSysRole() {
        return sysRole;
    }

    public void setSysRole(SysRole sysRole) {
        this.sysRole = sysRole;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Every String getter in this class follows this pattern: null becomes "", so an empty field
     * and a missing one look the same to callers.
     */
    public String getInitFlag() {
        return initFlag == null ? "" : initFlag;
    }

    public void setInitFlag(String initFlag) {
        this.initFlag = initFlag;
    }

    public String getLoginType() {
        return loginType == null ? "" : loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginName() {
        return loginName == null ? "" : loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvator() {
        return avator == null ? "" : avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    /**
     * Returns the code string as stored. "" means the value was null, not one of the listed codes.
     */
    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSalt() {
        return salt == null ? "" : salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * 0 when unset, so a height of 0 cannot be told apart from a missing one.
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBirthDay() {
        return birthDay == null ? "" : birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getWxOpenId() {
        return wxOpenId == null ? "" : wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getHealthArchive() {
        return healthArchive == null ? "" : healthArchive;
    }

    public void setHealthArchive(String healthArchive) {
        this.healthArchive = healthArchive;
    }

    /**
     * Total and current points are separate fields that this class never links; neither setter
     * adjusts the other.
     */
    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public int getCurrentIntegral() {
        return currentIntegral;
    }

    public void setCurrentIntegral(int currentIntegral) {
        this.currentIntegral = currentIntegral;
    }

    public String getWxUnionId() {
        return wxUnionId == null ? "" : wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public String getLoginIp() {
        return loginIp == null ? "" : loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public String getLoginDate() {
        return loginDate == null ? "" : loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public String getPwdUpdateTime() {
        return pwdUpdateTime == null ? "" : pwdUpdateTime;
    }

    public void setPwdUpdateTime(String pwdUpdateTime) {
        this.pwdUpdateTime = pwdUpdateTime;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy == null ? "" : updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returned as a String, so checks against the delete codes must use string equality, not
     * numbers.
     */
    public String getDr() {
        return dr == null ? "" : dr;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    /**
     * age is stored alongside birthDay and is not derived from it here, so the two can disagree.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getWxNickName() {
        return wxNickName == null ? "" : wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getLastNurseTime() {
        return lastNurseTime == null ? "" : lastNurseTime;
    }

    public void setLastNurseTime(String lastNurseTime) {
        this.lastNurseTime = lastNurseTime;
    }

    /**
     * A long, unlike the int total in NurseCombos, and parceled with writeLong and readLong.
     */
    public long getTotalNurseTime() {
        return totalNurseTime;
    }

    public void setTotalNurseTime(long totalNurseTime) {
        this.totalNurseTime = totalNurseTime;
    }

}
