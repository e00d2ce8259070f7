/*
 * Holds one camera device's identity, project and position, brand, login credentials, run state,
 * daily alarm counts, network address and coordinates as a value object. Every field is protected
 * and is reached through a getter and setter pair that returns or assigns it directly, with no
 * validation, conversion or defaulting, so a field never set reads back as null. Dates, times,
 * coordinates, address and port are all kept as strings, leaving their format to whoever fills and
 * reads the object. No call order is required: callers may set any subset of fields in any order.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * Extends BaseValue, and its fields are protected rather than private, so subclasses can read and
 * write them without the accessors.
 */
public class PublicCameraVo extends BaseValue {

    /**
     * Fixed serialization version; serialized instances only deserialize into a class that
     * declares the same value, so changing it breaks reading previously stored objects.
     */
    private static final long serialVersionUID = -1;

    /**
     * Separate from sn and deviceGlobalId, and nothing in this class ties the three together or
     * checks that any is unique.
     */
    protected String id;

    /**
     * 设备名称
     */
    protected String name;

    /**
     * 设备序列号
     */
    protected String sn;

    /**
     * 项目名称
     */
    protected String projectName;

    /**
     * 项目id
     */
    protected String projectId;

    /**
     * 具体位置
     */
    protected String positionName;

    /**
     * 具体位置id
     */
    protected String positionId;

    /**
     * 品牌名
     */
    protected String brandName;

    /**
     * 品牌code
     */
    protected String brandCode;

    /**
     * 品牌id
     */
    protected Integer brandId;

    /**
     * 设备全局id
     */
    protected String deviceGlobalId;

    /**
     * 设备登陆的账号
     */
    protected String account;

    /**
     * 设备的登陆密码
     */
    protected String password;

    /**
     * 摄像头SDCard录制状态命令 0 = stop 1 = start
     */
    protected String cmd;

    /**
     * 运行状态 : 00=不在线 01=在线
     */
    protected String runStatus;

    /**
     * 制造商
     */
    protected String producer;

    /**
     * 报警次数//当天
     */
    protected Integer alarmCount;

    /**
     * 虚拟报警次数//当天
     */
    protected Integer alarmFalseCount;

    /**
     * 操作用户次数
     */
    protected Integer userNumber;

    /**
     * 广告mac
     */
    protected String advMac;

    /**
     * 手机号
     */
    protected String phone;

    /**
     * 维保日期
     */
    protected String warrantyDate;

    /**
     * 版本号
     */
    protected String version;

    /**
     * 当天报警次数
     */
    protected Integer dayAlarmeCount;

    /**
     * 创建时间
     */
    protected String createTime;

    /**
     * 最后工作时间
     */
    protected String lastWorking;

    /**
     * 验证码
     */
    protected String verifyCode;

    /**
     * 纬度
     */
    protected String latitude;

    /**
     * 购买时间
     */
    protected String buyDate;

    /**
     * 经度
     */
    protected String longitude;

    /**
     * ip地址
     */
    protected String ipAddr;

    /**
     * 端口
     */
    protected String ipPort;

    /**
     * Returns the purchase date string exactly as set; no date parsing happens here, so an
     * unparsable value is only caught by the caller.
     */
    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    /**
     * Latitude is a string paired with the longitude at getLongitude, and the two are set
     * independently, so one can be present while the other is null.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLastWorking() {
        return lastWorking;
    }

    public void setLastWorking(String lastWorking) {
        this.lastWorking = lastWorking;
    }

    /**
     * The address and the port from getIpPort are both strings, so a port comes back as text such
     * as "8000" and any numeric conversion is up to the caller.
     */
    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * Boxed Integer, so it is null until set; unboxing it into an int without a null check throws
     * NullPointerException.
     */
    public Integer getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(Integer alarmCount) {
        this.alarmCount = alarmCount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Kept apart from alarmCount, and nothing here keeps the false count at or below the total.
     */
    public Integer getAlarmFalseCount() {
        return alarmFalseCount;
    }

    public void setAlarmFalseCount(Integer alarmFalseCount) {
        this.alarmFalseCount = alarmFalseCount;
    }

    public Integer getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(Integer userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * Compare this with string equality against the two-digit codes: "01" and "1" are different
     * strings, and parsing to an integer would drop the leading zero.
     */
    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAdvMac() {
        return advMac;
    }

    public void setAdvMac(String advMac) {
        this.advMac = advMac;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWarrantyDate() {
        return warrantyDate;
    }

    public void setWarrantyDate(String warrantyDate) {
        this.warrantyDate = warrantyDate;
    }

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIpPort() {
        return ipPort;
    }

    public void setIpPort(String ipPort) {
        this.ipPort = ipPort;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Numeric id stored next to the string brandCode and brandName; the setters update one field
     * each, so keeping the three consistent is left to callers.
     */
    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    /**
     * A separate field from alarmCount even though both hold a day's alarms; setting one never
     * updates the other.
     */
    public Integer getDayAlarmeCount() {
        return dayAlarmeCount;
    }

    public void setDayAlarmeCount(Integer dayAlarmeCount) {
        this.dayAlarmeCount = dayAlarmeCount;
    }

    /**
     * A string, so the start command is the text "1", not the integer 1, and callers must compare
     * it as text.
     */
    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
