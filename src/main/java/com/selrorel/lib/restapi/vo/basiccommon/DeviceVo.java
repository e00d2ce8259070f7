package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;
import java.util.Map;

/**
 * A device record. Devices form a tree: children sit in childDevices, and a child points up
 * through parentGlobalId and parentName. Nearly every value is a string, including times,
 * temperature and alarm values; only subDeviceNum is a number.
 */
public class DeviceVo extends BaseValue {
    /**
     * 编号
     */
    private static final long serialVersionUID = -1;
    /**
     * 设备id
     */
    protected String id;
    /**
     * SN
     */

    protected String sn;
    /**
     * 生产日期
     */
    protected String produceDate;
    /**
     * 远程id
     */
    protected String exotic;
    /**
     * 远程批次号
     */
    protected String exoticDeviceId;
    /**
     * 父设备名称
     */
    protected String parentName;
    /**
     * 厂商
     */
    protected String manufacturer;
    /**
     * 设备对应的动作指令列表
     */
    protected List<CmdSetVo> actionCmds;
    /**
     * 状态
     */
    protected String status;
    /**
     * 激活状态
     */
    protected String activateStatus;
    /**
     * 运行状态
     */
    protected String runStatus;

    /**
     * 子设备列表
     */
    protected List<DeviceVo> childDevices;

    /**
     * 品牌名称
     */
    protected String brandName;

    /**
     * 品牌id
     */
    protected String brandId;

    /**
     * 设备类型图标
     */
    protected String deviceTypeIcon;

    /**
     * 全局id
     */
    protected String globalId;

    /**
     * 激活时间
     */
    protected String activateTime;

    /**
     * 购买时间
     */
    protected String buyTime;

    /**
     * 品类名称:空调、电饭煲
     */
    protected String deviceTypeName;

    /**
     * OEM生产厂家，固定值
     */
    protected String oemCode;

    /**
     * 设备属性
     */
    protected Map<String,String> attrMap;

    /**
     * 家庭id
     */
    protected String familyId;

    /**
     * 设备名称
     */
    protected String name;

    /**
     * 逻辑设备树的倍增器值（解决父子节点空间问题）
     */
    protected String loopValue;

    /**
     * 安装位置
     */
    protected String installPosition;
    /**
     * 设备创建时间
     */
    protected String createTime;

    /**
     * 注册状态
     */
    protected String registerStatus;

    /**
     * 控制指令
     */
    protected String cmd;

    /**
     * 存在网关
     */
    protected String category;

    /**
     * 池中继器
     */
    protected String repeater;

    /**
     * Count of child devices. It is set on its own, and this class does not keep it in step with
     * childDevices, so the two can differ.
     */
    protected Integer subDeviceNum;

    /**
     * 报警值
     */
    protected String alarmValue;

    /**
     * 房间标签编码
     */
    protected String roomLabel;

    /**
     * 温度
     */
    protected String tempValue;

    /**
     * 子类型
     */
    protected String subType;

    /**
     * globalId of the parent device, as the accessor comments say; it links a child to its parent
     * by value, not by object reference.
     */
    protected String parentGlobalId;

    /**
     * USB运行状态
     */
    protected String usbRunStatus;

    /**
     *  备注
     */
    protected String remark;

    /**
     * 注册用户
     */
    protected String regUser;
    /**
     * 设备类型
     */
    protected String type;

    /**
     * 房间标签名称
     */
    protected String roomLabelName;
    /**
     * 获取房间标签名称
     * @return roomLabelName
     */
    public String getRoomLabelName() {
        return roomLabelName;
    }
    /**
     * 设置房间标签名称
     * @param roomLabelName 房间标签名称
     */
    public void setRoomLabelName(String roomLabelName) {
        this.roomLabelName = roomLabelName;
    }
    /**
     * 获取远程批次号
     * @return exoticDeviceId
     */
    public String getExoticDeviceId() {
        return exoticDeviceId;
    }
    /**
     * 设置远程批次号
     * @param exoticDeviceId 远程批次号
     */
    public void setExoticDeviceId(String exoticDeviceId) {
        this.exoticDeviceId = exoticDeviceId;
    }

    /**
     * 自定义名称，主要针对主灯&调光灯
     */
    protected String customRoomName;
    /**
     * 获取自定义房间名称，主要针对主灯&调光灯
     * @return customRoomName
     */
    public String getCustomRoomName() {
        return customRoomName;
    }
    /**
     * 设置自定义房间名称，主要针对主灯&调光灯
     * @param customRoomName 自定义房间名称，主要针对主灯&调光灯
     */
    public void setCustomRoomName(String customRoomName) {
        this.customRoomName = customRoomName;
    }

    /**
     * 获取USB运行状态
     * @return usbRunStatus
     */
    public String getUsbRunStatus() {
        return usbRunStatus;
    }
    /**
     * 设置USB运行状态
     * @param usbRunStatus USB运行状态
     */
    public void setUsbRunStatus(String usbRunStatus) {
        this.usbRunStatus = usbRunStatus;
    }

    /**
     * 获取备注
     * @return remark
     */
    public String getRemark() {
        return remark;
    }
    /**
     * 设置备注
     * @param remark 备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取注册用户
     * @return regUser
     */
    public String getRegUser() {
        return regUser;
    }
    /**
     * 设置注册用户
     * @param regUser 注册用户
     */
    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }
    /**
     * 获取设备类型
     * @return type
     */
    public String getType() {
        // type is set independently of deviceTypeName and subType; none is derived from another
        // here.
        return type;
    }
    /**
     * 设置设备类型
     * @param type 设备类型
     */
    public void setType(String type) {
        this.type = type;
    }
    /**
     * 获取父节点globalId
     * @return parentGlobalId
     */
    public String getParentGlobalId() {
        // Holds the parent's globalId as plain text; this class checks neither that it is set nor
        // that the parent exists.
        return parentGlobalId;
    }
    /**
     * 设置父节点globalId
     * @param parentGlobalId 父节点globalId
     */
    public void setParentGlobalId(String parentGlobalId) {
        this.parentGlobalId = parentGlobalId;
    }
    /**
     * 获取厂商
     * @return manufacturer
     */
    public String getManufacturer() {
        return manufacturer;
    }
    /**
     * 设置厂商
     * @param manufacturer 厂商
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
    /**
     * 获取生产日期
     * @return produceDate
     */
    public String getProduceDate() {
        // produceDate, like activateTime, buyTime and createTime, is a plain string; no date
        // format is enforced.
        return produceDate;
    }
    /**
     * 设置生产日期
     * @param produceDate 生产日期
     */
    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }
    /**
     * 获取子设备数量
     * @return subDeviceNum
     */
    public Integer getSubDeviceNum() {
        // Integer, so it may be null; unboxing an unset count to int throws NullPointerException.
        return subDeviceNum;
    }
    /**
     * 设置子设备数量
     * @param subDeviceNum 子设备数量
     */
    public void setSubDeviceNum(Integer subDeviceNum) {
        this.subDeviceNum = subDeviceNum;
    }
    /**
     * 获取报警值
     * @return alarmValue
     */
    public String getAlarmValue() {
        // The alarm value is text too, and nothing here validates it.
        return alarmValue;
    }
    /**
     * 设置报警值
     * @param alarmValue 报警值
     */
    public void setAlarmValue(String alarmValue) {
        this.alarmValue = alarmValue;
    }
    /**
     * 获取房间标签编码
     * @return roomLabel
     */
    public String getRoomLabel() {
        return roomLabel;
    }
    /**
     * 设置房间标签编码
     * @param roomLabel 房间标签编码
     */
    public void setRoomLabel(String roomLabel) {
        this.roomLabel = roomLabel;
    }
    /**
     * 获取温度
     * @return tempValue
     */
    public String getTempValue() {
        // Temperature is held as text, with no unit or range checked here.
        return tempValue;
    }
    /**
     * 设置温度
     * @param tempValue 温度
     */
    public void setTempValue(String tempValue) {
        this.tempValue = tempValue;
    }

    /**
     * 获取设备对应的动作指令列表
     * @return actionCmds
     */
    public List<CmdSetVo> getActionCmds() {
        // Same ownership rule as the other collections: the stored list is returned as is and may
        // be null.
        return actionCmds;
    }
    /**
     * 设置设备对应的动作指令列表
     * @param actionCmds 设备对应的动作指令列表
     */
    public void setActionCmds(List<CmdSetVo> actionCmds) {
        this.actionCmds = actionCmds;
    }
    /**
     * 获取远程id
     * @return exotic
     */
    public String getExotic() {
        return exotic;
    }
    /**
     * 设置远程id
     * @param exotic 远程id
     */
    public void setExotic(String exotic) {
        this.exotic = exotic;
    }
    /**
     * 获取设备id
     * @return id
     */
    public String getId() {
        return id;
    }
    /**
     * 设置设备id
     * @param id 设备id
     */
    public void setId(String id) {
        // id and globalId are separate fields; setting one leaves the other unchanged.
        this.id = id;
    }
    /**
     * 获取SN
     * @return sn
     */
    public String getSn() {
        return sn;
    }
    /**
     * 设置SN
     * @param sn SN
     */
    public void setSn(String sn) {
        this.sn = sn;
    }
    /**
     * 获取激活状态
     * @return activateStatus
     */
    public String getActivateStatus() {
        // status, activateStatus, runStatus, registerStatus and usbRunStatus are separate strings;
        // updating one does not touch the others.
        return activateStatus;
    }
    /**
     * 设置激活状态
     * @param activateStatus 激活状态
     */
    public void setActivateStatus(String activateStatus) {
        this.activateStatus = activateStatus;
    }
    /**
     * 获取运行状态
     * @return runStatus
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

    /**
     * 获取子设备列表
     * @return childDevices
     */
    public List<DeviceVo> getChildDevices() {
        // Returns the stored list itself, not a copy, so changes through it change this device. It
        // is null until set.
        return childDevices;
    }
    /**
     * 设置子设备列表
     * @param childDevices 子设备列表
     */
    public void setChildDevices(List<DeviceVo> childDevices) {
        // Keeps the caller's list by reference, so later changes to that list show here. Children
        // are the same type, so the tree can be any depth.
        this.childDevices = childDevices;
    }
    /**
     * 获取品牌名称
     * @return brandName
     */
    public String getBrandName() {
        return brandName;
    }
    /**
     * 设置品牌名称
     * @param brandName 品牌名称
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
    /**
     * 获取设备类型图标
     * @return deviceTypeIcon
     */
    public String getDeviceTypeIcon() {
        return deviceTypeIcon;
    }
    /**
     * 设置设备类型图标
     * @param deviceTypeIcon 设备类型图标
     */
    public void setDeviceTypeIcon(String deviceTypeIcon) {
        this.deviceTypeIcon = deviceTypeIcon;
    }
    /**
     * 获取全局id
     * @return globalId
     */
    public String getGlobalId() {
        return globalId;
    }
    /**
     * 设置全局id
     * @param globalId 全局id
     */
    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }
    /**
     * 获取激活时间
     * @return activateTime
     */
    public String getActivateTime() {
        return activateTime;
    }
    /**
     * 设置激活时间
     * @param activateTime 激活时间
     */
    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }
    /**
     * 获取购买时间
     * @return buyTime
     */
    public String getBuyTime() {
        return buyTime;
    }
    /**
     * 设置购买时间
     * @param buyTime 购买时间
     */
    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }
    /**
     * 获取品类名称:空调、电饭煲
     * @return deviceTypeName
     */
    public String getDeviceTypeName() {
        return deviceTypeName;
    }
    /**
     * 设置品类名称:空调、电饭煲
     * @param deviceTypeName 品类名称:空调、电饭煲
     */
    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }
    /**
     * 获取OEM生产厂家，固定值
     * @return oemCode
     */
    public String getOemCode() {
        // Stored exactly as given; this class does not enforce the fixed value the Javadoc
        // mentions.
        return oemCode;
    }
    /**
     * 设置OEM生产厂家，固定值
     * @param oemCode OEM生产厂家，固定值
     */
    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
    /**
     * 获取设备属性
     * @return attrMap
     */
    public Map<String, String> getAttrMap() {
        // Returns the stored map itself. It is null until set, so callers need a null check before
        // reading attributes.
        return attrMap;
    }
    /**
     * 设置设备属性
     * @param attrMap 设备属性
     */
    public void setAttrMap(Map<String, String> attrMap) {
        // Keeps the caller's map by reference; both keys and values are strings.
        this.attrMap = attrMap;
    }
    /**
     * 获取家庭id
     * @return familyId
     */
    public String getFamilyId() {
        return familyId;
    }
    /**
     * 设置家庭id
     * @param familyId 家庭id
     */
    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
    /**
     * 获取逻辑设备树的倍增器值（解决父子节点空间问题）
     * @return loopValue
     */
    public String getLoopValue() {
        // Stored as text, so any arithmetic needs the caller to parse it first.
        return loopValue;
    }
    /**
     * 设置逻辑设备树的倍增器值（解决父子节点空间问题）
     * @param loopValue 逻辑设备树的倍增器值（解决父子节点空间问题）
     */
    public void setLoopValue(String loopValue) {
        this.loopValue = loopValue;
    }
    /**
     * 获取安装位置
     * @return installPosition
     */
    public String getInstallPosition() {
        return installPosition;
    }
    /**
     * 设置安装位置
     * @param installPosition 安装位置
     */
    public void setInstallPosition(String installPosition) {
        this.installPosition = installPosition;
    }
    /**
     * 获取父设备名称
     * @return parentName
     */
    public String getParentName() {
        return parentName;
    }
    /**
     * 设置父设备名称
     * @param parentName 父设备名称
     */
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
    /**
     * 获取设备创建时间
     * @return createTime
     */
    public String getCreateTime() {
        return createTime;
    }
    /**
     * 设置设备创建时间
     * @param createTime 设备创建时间
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    /**
     * 获取品牌id
     * @return brandId
     */
    public String getBrandId() {
        return brandId;
    }
    /**
     * 设置品牌id
     * @param brandId 品牌id
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
    /**
     * 获取设备名称
     * @return name
     */
    public String getName() {
        return name;
    }
    /**
     * 设置设备名称
     * @param name 设备名称
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * 获取注册状态
     * @return registerStatus
     */
    public String getRegisterStatus() {
        return registerStatus;
    }
    /**
     * 设置注册状态
     * @param registerStatus 注册状态
     */
    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }
    /**
     * 获取子类型
     * @return subType
     */
    public String getSubType() {
        return subType;
    }
    /**
     * 设置子类型
     * @param subType 子类型
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }
    /**
     * 获取控制指令
     * @return cmd
     */
    public String getCmd() {
        return cmd;
    }
    /**
     * 设置控制指令
     * @param cmd 控制指令
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }
    /**
     * 获取存在网关
     * @return category
     */
    public String getCategory() {
        return category;
    }
    /**
     * 设置存在网关
     * @param category 存在网关
     */
    public void setCategory(String category) {
        this.category = category;
    }
    /**
     * 获取池中继器
     * @return repeater
     */
    public String getRepeater() {
        return repeater;
    }
    /**
     * 设置池中继器
     * @param repeater 池中继器
     */
    public void setRepeater(String repeater) {
        this.repeater = repeater;
    }
    /**
     * 获取状态
     * @return status
     */
    public String getStatus() {
        return status;
    }
    /**
     * 设置状态
     * @param status 状态
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
