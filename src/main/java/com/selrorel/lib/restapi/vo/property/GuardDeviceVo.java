/*
 * Holds one device record as a flat set of mutable properties, with no logic beyond storing and
 * returning values. Almost every property is a String, including ones that look like times, ports,
 * counts or flags, so nothing is parsed, range-checked or formatted on the way in or out. The only
 * members that are not String are an Integer count, two lists of nested value objects and a string
 * map, and for these the accessors return the same reference they were given. No accessor depends
 * on another, so properties can be set in any order, and any property that was never set reads
 * back as null.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;
import java.util.Map;

/**
 * Declares no constructor of its own, so instances come from the default constructor and are
 * filled one property at a time through the setters. Whatever BaseValue declares is inherited
 * alongside these properties.
 */
public class GuardDeviceVo extends BaseValue {

    
    /**
     * When instances go through Java serialization, a fixed identifier keeps the version match
     * from depending on the class shape. Without it the runtime derives one from the fields, so
     * any field edit would change it.
     */
    private static final long serialVersionUID = -1L;

    /**
     *id
     */
    protected String id;

    /**
     *activateStatus
     */
    protected String activateStatus;

    /**
     *统一ID
     */
    protected String globalId;

    /**
     *guardType
     */
    protected String guardType;

    /**
     *device_type
     */
    protected String deviceType;

    /**
     *品牌名称
     */
    protected String brandName;

    /**
     *序列号
     */
    protected String serialNumber;

    /**
     *图标地址
     */
    protected String deviceTypeIcon;

    /**
     *激活时间
     */
    protected String activateTime;

    /**
     *deviceTypeName
     */
    protected String deviceTypeName;

    /**
     *oemCode
     */
    protected String oemCode;

    /**
     *设备号
     */
    protected String deviceNo;

    /**
     *版本号
     */
    protected String version;

    /**
     *保修周期
     */
    protected String warrantyDate;

    /**
     *父设备名称
     */
    protected String parentName;

    /**
     *摄像机序号
     */
    protected String cameraId;

    /**
     *端口
     */
    protected String port;

    /**
     *brand_id
     */
    protected String brandId;

    /**
     *进度条
     */
    protected String progressbar;

    /**
     *二维码地址
     */
    protected String qrCodeUrl;

    /**
     *设备名称
     */
    protected String name;

    /**
     *摄像机位置
     */
    protected String cameraPosition;

    /**
     *是否注册成功
     */
    protected String registerStatus;

    /**
     *设备小分类
     */
    protected String subType;

    /**
     *指令
     */
    protected String cmd;

    /**
     *多个动作指令
     */
    protected List<CmdSetVo> actionCmds;

    /**
     *项目名称
     */
    protected String projectName;

    /**
     *项目id
     */
    protected String projectId;

    /**
     * 设备品牌
     */
    protected String deviceBrand;

    /**
     *guard_status
     */
    protected String status;

    /**
     *告警值
     */
    protected String alarmValue;

    /**
     *心跳间隔时间
     */
    protected String heartTime;

    /**
     *卡序列号码方式
     */
    protected String cardSnCodeType;

    /**
     *USB运行状态
     */
    protected String usbRunStatus;

    /**
     *购买时间
     */
    protected String buyDate;

    /**
     *备注
     */
    protected String remark;
    
    /**
     *有线模块的mac
     */
    protected String mac;
    
    /**
   * 是否异 国物联设备
   */
     protected String exotic;
     
    /**
     *注册用户
     */
    protected String regUser;

    /**
     *parent_global_id
     */
    protected String parentGlobalId;

    /**
     *制造者
     */
    protected String manufacturer;
    
    /** 异国物联商品 id */
    protected String exoticDeviceId;

    /** 本地编码 */
    protected String localCode;

    /**
     *设备序列号
     */
    protected String sn;

    /**
     *运行状态
     */
    protected String runStatus;

    /**
     *校验码
     */
    protected String verifCode;

    /**
     *子设备
     */
    protected List<DeviceVo> childDevices;

    /**
     * 人脸状态
     */
    protected String faceStatus;

    /**
     * 位置名称
     */
    protected String positionName;

    protected String guardNum;

    /**
     * 用户id
     */
    protected String userId;

    /**
     *摄像头类型
     */
    protected String cameraType;

    /**
     *buildingId
     */
    protected String buildingId;

    /**
     *设备全局id
     */
    protected String deviceGlobalId;

    /**
     *家庭id
     */
    protected String familyId;

    /**
     *回路sid值
     */
    protected String loopValue;
    
    /**
     *位置id
     */
    protected String positionId;

    /**
     *安装位置
     */
    protected String installPosition;

    /**
     *摄像头的sn码
     */
    protected String cameraSn;

    /**
     *创建时间
     */
    protected String createTime;

    /**
     *升级状态
     */
    protected String updateStatus;

    /**
     *生厂商电话
     */
    protected String producerTel;

    /**
     *设备分类
     */
    protected String category;

    /**
     *activePassword
     */
    protected String activePassword;

    /**
     *repeater
     */
    protected String repeater;

    /**
     * 设备的生产日期
     */
    protected String produceDate;

    /**
     * 下面挂着的子设备的数量
     */
    protected Integer subDeviceNum;

    /**
     *室内功能点位置
     */
    protected String roomLabel;

    /**
     *室内功能点位置名称
     */
    protected String roomLabelName;

    /**
     * The temperature is kept as text, so a value such as "23.5" is stored exactly as supplied,
     * and parsing, units and rounding are left to the caller.
     */
    protected String tempValue;
    
    /**
     * 自定义名称
     */
    protected String customRoomName;

    /** 
     * 安全设备类别
     */
    protected String type;
    /** 门禁名称 */
    protected String guardName;
    /**
     * Holds key/value pairs for attributes that have no dedicated field. It stays null until
     * setAttrMap is called, and because the getter hands out this same map, entries a caller adds
     * to the result land in this record.
     */
    protected Map<String, String> attrMap;
    
    /**
     * roomLabelName is stored apart from roomLabel, and setting the label does not fill in its
     * name. The two agree only if the caller sets both.
     */
    public String getRoomLabelName() {

        return roomLabelName;
    }

    public void setRoomLabelName(String roomLabelName) {

        this.roomLabelName = roomLabelName;
    }
    public String getExoticDeviceId() {
        return exoticDeviceId;
    }

    public void setExoticDeviceId(String exoticDeviceId) {
        this.exoticDeviceId = exoticDeviceId;
    }
    public String getCustomRoomName() {
        return customRoomName;
    }

    public void setCustomRoomName(String customRoomName) {
        this.customRoomName = customRoomName;
    }
    
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    
    public String getGuardName() {
        return guardName;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }
    public String getProduceDate() {

        return produceDate;
    }

    public void setProduceDate(String produceDate) {

        this.produceDate = produceDate;
    }

    /**
     * Returns the boxed Integer as stored, which is null when it was never set; assigning that to
     * an int unboxes it and throws NullPointerException. This count is not tied to childDevices,
     * so a record may report 3 here while its child list is empty or null.
     */
    public Integer getSubDeviceNum() {

        return subDeviceNum;
    }

    public void setSubDeviceNum(Integer subDeviceNum) {

        this.subDeviceNum = subDeviceNum;
    }

    public String getRoomLabel() {

        return roomLabel;
    }

    public void setRoomLabel(String roomLabel) {

        this.roomLabel = roomLabel;
    }

    public String getTempValue() {
        return tempValue;
    }

    public void setTempValue(String tempValue) {
        this.tempValue = tempValue;
    }

    /**
     * Returns the stored list itself, not a copy, so adding a CmdSetVo to the result adds it to
     * this record. The list is independent of the single cmd string, and either may be set without
     * the other.
     */
    public List<CmdSetVo> getActionCmds() {
        return actionCmds;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here. Passing null
     * clears the commands.
     */
    public void setActionCmds(List<CmdSetVo> actionCmds) {
        this.actionCmds = actionCmds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivateStatus() {
        return activateStatus;
    }

    public void setActivateStatus(String activateStatus) {
        this.activateStatus = activateStatus;
    }

    public String getGuardType() {
        return guardType;
    }

    public void setGuardType(String guardType) {
        this.guardType = guardType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * serialNumber, sn and cameraSn are three independent fields. This getter returns only
     * serialNumber, so a value stored through setSn or setCameraSn is not visible here.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDeviceTypeIcon() {
        return deviceTypeIcon;
    }

    public void setDeviceTypeIcon(String deviceTypeIcon) {
        this.deviceTypeIcon = deviceTypeIcon;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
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

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * The port is text, so "8080" and " 8080" are different values. Integer.parseInt on the second
     * throws NumberFormatException, so a caller converting it must check for null and stray
     * characters first.
     */
    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Progress is a string with no bounds. A caller that treats it as a number must parse it and
     * check its range itself.
     */
    public String getProgressbar() {
        return progressbar;
    }

    public void setProgressbar(String progressbar) {
        this.progressbar = progressbar;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(String cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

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

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    /**
     * status is separate from activateStatus, registerStatus, runStatus, usbRunStatus,
     * updateStatus and faceStatus. Each has its own field and setter, and writing one leaves the
     * others untouched.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The interval is text with no unit attached. A caller computing a timeout from it must parse
     * the value, choose the unit and handle null when it was never set.
     */
    public String getHeartTime() {
        return heartTime;
    }

    public void setHeartTime(String heartTime) {
        this.heartTime = heartTime;
    }

    public String getCardSnCodeType() {
        return cardSnCodeType;
    }

    public void setCardSnCodeType(String cardSnCodeType) {
        this.cardSnCodeType = cardSnCodeType;
    }

    public String getUsbRunStatus() {
        return usbRunStatus;
    }

    public void setUsbRunStatus(String usbRunStatus) {
        this.usbRunStatus = usbRunStatus;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegUser() {
        return regUser;
    }

    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public String getParentGlobalId() {
        return parentGlobalId;
    }

    public void setParentGlobalId(String parentGlobalId) {
        this.parentGlobalId = parentGlobalId;
    }

    /**
     * Reads the ipAddr field, which is declared just below these accessors. Java lets methods use
     * a field declared later in the class, so this order has no effect on behaviour.
     */
    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    /**
     *IP地址
     */
    protected String ipAddr;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getAlarmValue() {
        return alarmValue;
    }

    public void setAlarmValue(String alarmValue) {
        this.alarmValue = alarmValue;
    }

    /**
     * exotic is a string rather than a boolean, so nothing limits it to two values. Callers
     * testing it must match the exact text that was set, and null when it was not.
     */
    public String getExotic() {
        return exotic;
    }

    public void setExotic(String exotic) {
        this.exotic = exotic;
    }

    public String getLocalCode() {
        return localCode;
    }

    public void setLocalCode(String localCode) {
        this.localCode = localCode;
    }

    /**
     * 获取设备序列号
     * @return 设备序列号
     */
    public String getSn() {

        return sn;
    }

    /**
     * 设置设备序列号
     * @param sn 设备序列号
     */
    public void setSn(String sn) {

        this.sn = sn;
    }

    /**
     * 获取运行状态
     * @return 运行状态
     */
    public String getRunStatus() {

        return runStatus;
    }

    /**
     * 设置运行状态
     * @param runStatus 运行状态
     */
    public void setRunStatus(String runStatus) {

        this.runStatus = runStatus;
    }

    public String getVerifCode() {
        return verifCode;
    }

    public void setVerifCode(String verifCode) {
        this.verifCode = verifCode;
    }

    /**
     * The children are DeviceVo objects rather than GuardDeviceVo, so a child carries only what
     * DeviceVo defines. The list is returned by reference, so sorting or filtering it in place
     * changes this record's children.
     */
    public List<DeviceVo> getChildDevices() {

        return childDevices;
    }

    public void setChildDevices(List<DeviceVo> childDevices) {

        this.childDevices = childDevices;
    }

    public String getFaceStatus() {
        return faceStatus;
    }

    public void setFaceStatus(String faceStatus) {
        this.faceStatus = faceStatus;
    }

    /**
     * buyTime and buyDate are separate fields. setBuyTime does not update buyDate, nor the
     * reverse, so code reading one will not see a value written to the other.
     */
    public String getBuyTime() {

        return buyTime;
    }

    public void setBuyTime(String buyTime) {

        this.buyTime = buyTime;
    }

    /**
     * 购买时间
     */
    protected String buyTime;

    public String getGuardNum() {
        return guardNum;
    }

    public void setGuardNum(String guardNum) {
        this.guardNum = guardNum;
    }

    /**
     * 获取属性值
     * @return 属性值
     */
    public Map<String, String> getAttrMap() {
        return attrMap;
    }

    /**
     * 设置属性值
     * @param attrMap 属性值
     */
    public void setAttrMap(Map<String, String> attrMap) {
        // Stores the given map as it is. Passing null drops every attribute at once, and if the
        // caller keeps editing the map it passed, those edits appear here.
        this.attrMap = attrMap;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    /**
     * deviceGlobalId is kept apart from globalId and parentGlobalId. Each setter writes only its
     * own field, so copying one identifier into another is left to the caller.
     */
    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getLoopValue() {
        return loopValue;
    }

    public void setLoopValue(String loopValue) {
        this.loopValue = loopValue;
    }

    public String getInstallPosition() {
        return installPosition;
    }

    public void setInstallPosition(String installPosition) {
        this.installPosition = installPosition;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getCameraSn() {
        return cameraSn;
    }

    public void setCameraSn(String cameraSn) {
        this.cameraSn = cameraSn;
    }

    /**
     * createTime, like activateTime, buyDate and produceDate, is a string, so compareTo orders
     * them by characters. For example "2024-9-1" sorts after "2024-10-1", so such values sort by
     * time only when every writer uses one fixed-width layout.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getProducerTel() {
        return producerTel;
    }

    public void setProducerTel(String producerTel) {
        this.producerTel = producerTel;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getActivePassword() {
        return activePassword;
    }

    public void setActivePassword(String activePassword) {
        this.activePassword = activePassword;
    }

    public String getRepeater() {
        return repeater;
    }

    /**
     * repeater is plain text with no allowed set of values. Code comparing it must use exactly the
     * spelling that was stored, and must allow for null.
     */
    public void setRepeater(String repeater) {
        this.repeater = repeater;
    }

}
