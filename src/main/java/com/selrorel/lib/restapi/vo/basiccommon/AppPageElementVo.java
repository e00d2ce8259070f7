/*
 * Holds one page element's layout, content, message and style settings as a mutable value object
 * extending BaseValue. Every field is protected and is exposed through a getter and setter that
 * return or store the value unchanged, with no validation or conversion. Elements can nest,
 * because childAppPageElements holds further AppPageElementVo instances, so a page forms a tree
 * that callers walk through that list. Coordinates, sizes and sort order are boxed Integer values
 * that stay null until set. Dates, flags and style values are kept as plain strings.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;

/**
 * No constructor is declared, so the class has only the default no-argument constructor, and every
 * field starts as null until its setter is called.
 */
public class AppPageElementVo extends BaseValue {

    /**
     * 编号
     */
    private static final long serialVersionUID = -1;
    /**
     * id
     */
    protected String id;
    /**
     * 页面id
     */
    protected String pageId;
    /**
     * 页面编号
     */
    protected String pageCode;
    /**
     * 背景
     */
    protected String backgroud;
    /**
     * height
     */
    protected Integer height;
    /**
     * 所在容器包名
     */
    protected String pakegeName;
    /**
     * 父容器id
     */
    protected String parentId;
    /**
     * Y坐标
     */
    protected Integer yCoordinates;
    /**
     * X坐标
     */
    protected Integer xCoordinates;
    /**
     * 背景图片
     */
    protected String backgroudImg;
    /**
     * action动作
     */
    protected String action;
    /**
     * 模块类型
     */
    protected String moduleType;
    /**
     * 占位图片
     */
    protected String blankImg;
    /**
     * 类名
     */
    protected String className;
    /**
     * 说明
     */
    protected String description;
    /**
     * 图标
     */
    protected String icon;
    /**
     * 提示图片
     */
    protected String guideImg;
    /**
     * 排序
     */
    protected Integer sortIndex;
    /**
     * 是否是一个图片 0 是 1 不是 默认是0
     */
    protected String isImg;
    /**
     * 消息类型
     */
    protected String msgType;
    /**
     * 消息子类型
     */
    protected String msgSubType;
    /**
     * 按钮点击地址 场景跟地址
     */
    protected String href;


    /**
     * width
     */
    protected Integer width;


    /**
     * 名称
     */
    protected String name;

    /**
     * 页面布局编号id
     */
    protected String pageLayoutId;
    /**
     * 店铺id
     */
    protected String shopsId;
    /**
     * 页面名称
     */
    protected String pageName;

    /**
     * 创建时间
     */
    protected String gmtCreate;

    /**
     * 更新时间
     */
    protected String gmtModified;

    /**
     * 孩子列表
     */
    protected List<AppPageElementVo> childAppPageElements;

    /**
     * 位置图片
     */
    protected String positionIcon;

    /**
     * 位置描述
     */
    protected String positionWord;

    /**
     * faqmodel  字体大小
     */
    protected String fontSize;



    /**
     * faqmodel  字体颜色
     */
    protected String fontColor;
    /**
     * faqmodel  问题类型
     */
    protected String questionType;


    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this element's children. The result is null until a list is set.
     */
    public List<AppPageElementVo> getChildAppPageElements() {
        return childAppPageElements;
    }

    /**
     * Stores the caller's list by reference. Later changes to that list show up in this element,
     * and passing null removes the children.
     */
    public void setChildAppPageElements(List<AppPageElementVo> childAppPageElements) {
        this.childAppPageElements = childAppPageElements;
    }

    public String getPositionIcon() {
        return positionIcon;
    }

    public void setPositionIcon(String positionIcon) {
        this.positionIcon = positionIcon;
    }

    /**
     * The modification time is held as text; nothing here parses or checks its format.
     */
    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Because the field is a String rather than a boolean, the JavaBeans property name derived
     * from this getter is isImg, the same as the field.
     */
    public String getIsImg() {
        return isImg;
    }

    public void setIsImg(String isImg) {
        this.isImg = isImg;
    }

    /**
     * Returns a boxed Integer that is null when no order was set. Unboxing it into an int, for
     * example in a comparison, throws NullPointerException in that case.
     */
    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getGuideImg() {
        return guideImg;
    }

    public void setGuideImg(String guideImg) {
        this.guideImg = guideImg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getShopsId() {
        return shopsId;
    }

    public void setShopsId(String shopsId) {
        this.shopsId = shopsId;
    }

    public String getBlankImg() {
        return blankImg;
    }

    public void setBlankImg(String blankImg) {
        this.blankImg = blankImg;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPositionWord() {
        return positionWord;
    }

    public void setPositionWord(String positionWord) {
        this.positionWord = positionWord;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageLayoutId() {
        return pageLayoutId;
    }

    public void setPageLayoutId(String pageLayoutId) {
        this.pageLayoutId = pageLayoutId;
    }

    /**
     * Height is a boxed Integer and stays null until set, so callers must check for null before
     * using it as an int.
     */
    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * Under the JavaBeans naming rule, a getter named getXCoordinates describes a property called
     * XCoordinates, because the name's first two letters are capitals. Tools that derive names
     * from getters therefore see XCoordinates, not the field name xCoordinates.
     */
    public Integer getXCoordinates() {
        return xCoordinates;
    }

    /**
     * This setter pairs with getXCoordinates under the property name XCoordinates, so bean tools
     * that write properties by name use that spelling.
     */
    public void setXCoordinates(Integer xCoordinates) {
        this.xCoordinates = xCoordinates;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getBackgroudImg() {
        return backgroudImg;
    }

    public void setBackgroudImg(String backgroudImg) {
        this.backgroudImg = backgroudImg;
    }

    public String getBackgroud() {
        return backgroud;
    }

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getMsgSubType() {
        return msgSubType;
    }

    public void setMsgSubType(String msgSubType) {
        this.msgSubType = msgSubType;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPakegeName() {
        return pakegeName;
    }

    public void setPakegeName(String pakegeName) {
        this.pakegeName = pakegeName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The same naming rule as for the X coordinate applies: the derived property name is
     * YCoordinates, not the field name yCoordinates.
     */
    public Integer getYCoordinates() {
        return yCoordinates;
    }

    public void setYCoordinates(Integer yCoordinates) {
        this.yCoordinates = yCoordinates;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Width is a boxed Integer like height and is null until set.
     */
    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * The font size is kept as a String, so any unit or number format is left to whoever reads it.
     */
    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * The font colour is stored as free text; no colour format is enforced.
     */
    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
