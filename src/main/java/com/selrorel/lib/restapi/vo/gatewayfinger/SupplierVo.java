/*
 * Holds one supplier's data as a mutable bean: region codes with their display names, contact and
 * bank details, identity-card images, coordinates, shop counters, income totals and opening-time
 * values, each behind a plain getter and setter. No method computes, validates or converts
 * anything, so each getter returns exactly what the last setter stored, or null if no setter was
 * called. The fields are protected, so subclasses and classes in the same package can read or
 * write them directly and skip the accessors. Accessors are not in field order, so search for them
 * by name.
 */
package com.selrorel.lib.restapi.vo.gatewayfinger;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;

public class SupplierVo extends BaseValue {

    /**
     * If the parent type makes this class Serializable, this fixed value keeps the declared
     * version the same when fields are added or removed, so older serialized data still matches.
     * Fields missing from that data are left null.
     */
    private static final long serialVersionUID = -1L;

    /**
     * Region data comes in code and name pairs: country, province, city and district. Setting one
     * half never updates the other, so callers must set both to keep them consistent.
     */
    protected Integer country;
    protected String countryName;
    /**
     * bankCode sits among the region fields but goes with bankName and the account fields further
     * down. All of them are free-form strings, with no format check.
     */
    protected String bankCode;

    protected Integer province;

    protected String provinceName;

    protected Integer city;

    protected String cityName;

    protected Integer district;

    protected String districtName;

    /**
     * Every numeric field uses a boxed type and starts as null. Auto-unboxing an unset value, such
     * as int id = getSupplierId(), throws NullPointerException.
     */
    protected Integer supplierId;

    protected String logo;

    protected String tel;

    protected String companyName;

    protected Integer typeId;

    /**
     * The identity number and the three image fields (front, reverse, handheld) are stored and
     * returned exactly as given, with no formatting or masking here.
     */
    protected String idCardNo;

    protected String idcardFront;

    protected String idcardReverse;

    protected String handheldIdcard;

    protected String address;

    /**
     * Latitude and longitude are strings, so no range or number check happens here. A caller doing
     * distance math must parse them and handle null or malformed text itself.
     */
    protected String latitude;

    protected String longitude;

    protected String email;



    /**
     * score is a Double, so null (never set) and 0.0 are different states that callers must tell
     * apart.
     */
    protected Double score;

    protected String custGlobalId;

    protected String bankName;

    protected String bankAccountNumber;

    protected String bankAccountName;

    protected String supplierName;

    protected String contactsPhone;

    protected String contactsName;

    /**
     * status is a bare Integer, and no constants or checks in this class limit its values.
     */
    protected Integer status;

    protected String servicePhone;

    protected String oemCode;

    /**
     * todayOrderCount and supplierTodayIncome are plain stored numbers. Nothing in this class
     * resets them or ties them to a date.
     */
    protected Integer todayOrderCount;

    protected Integer recId;

    protected Integer saleNumber;

    /**
     * addTime is an Integer while openStart and openEnd are Long. Copying a Long into addTime
     * needs an explicit narrowing cast, which silently wraps any value above 2147483647.
     */
    protected Integer addTime;

    protected String shopName;

    /**
     * juli is a String, not a number, so sorting by it compares text. For example, "10" sorts
     * before "9".
     */
    protected String juli;

    /**
     * goodsNum and collectionNum are Long, while saleNumber and todayOrderCount are Integer.
     * Mixing them in arithmetic widens to long, and narrowing back needs a cast.
     */
    protected Long goodsNum;
    protected String zhizhao;
    /**
     * distribution and distributionName are two independent lists. Nothing keeps their lengths or
     * element order aligned, so pairing them by index relies on the caller.
     */
    protected List<String> distribution;
    protected List<String> distributionName;

    protected Integer userId;

    protected Long collectionNum;

    /**
     * isInOpen is an Integer rather than a boolean, so callers must decide how to treat null and
     * values other than 0 and 1.
     */
    protected Integer isInOpen;

    /**
     * The income totals are Double, so sums carry binary floating-point rounding. For example, 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    protected Double supplierTodayIncome;

    protected Double supplierAllIncome;

    protected Long openEnd;

    protected Long openStart;


    /**
     * rankId is a String, unlike the Integer ids above, so comparing it with them needs
     * conversion.
     */
    protected String rankId;
    /**
     * open and isInOpen are separate fields with independent setters, and nothing keeps them
     * consistent.
     */
    protected Integer open;

    public String getHandheldIdcard() {
        return handheldIdcard;
    }

    public void setHandheldIdcard(String handheldIdcard) {
        this.handheldIdcard = handheldIdcard;
    }

    public Integer getCountry() {
        return country;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public Integer getAddTime() {
        return addTime;
    }

    public void setAddTime(Integer addTime) {
        this.addTime = addTime;
    }

    public Long getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(Long collectionNum) {
        this.collectionNum = collectionNum;
    }

    public Long getOpenEnd() {
        return openEnd;
    }

    public void setOpenEnd(Long openEnd) {
        this.openEnd = openEnd;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(Integer todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public Integer getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(Integer saleNumber) {
        this.saleNumber = saleNumber;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }



    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }


    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }


    public String getIdcardReverse() {
        return idcardReverse;
    }

    public void setIdcardReverse(String idcardReverse) {
        this.idcardReverse = idcardReverse;
    }


    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public Integer getDistrict() {
        return district;
    }

    public void setDistrict(Integer district) {
        this.district = district;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public Long getOpenStart() {
        return openStart;
    }

    public void setOpenStart(Long openStart) {
        this.openStart = openStart;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Integer getRecId() {
        return recId;
    }

    public void setRecId(Integer recId) {
        this.recId = recId;
    }

    public String getIdcardFront() {
        return idcardFront;
    }

    public void setIdcardFront(String idcardFront) {
        this.idcardFront = idcardFront;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by any holder of it are seen
     * through this object. Returns null if setDistribution was never called.
     */
    public List<String> getDistribution() {
        return distribution;
    }

    public void setDistribution(List<String> distribution) {
        this.distribution = distribution;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getIsInOpen() {
        return isInOpen;
    }

    public void setIsInOpen(Integer isInOpen) {
        this.isInOpen = isInOpen;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public Long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Long goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Double getSupplierAllIncome() {
        return supplierAllIncome;
    }

    public void setSupplierAllIncome(Double supplierAllIncome) {
        this.supplierAllIncome = supplierAllIncome;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Double getSupplierTodayIncome() {
        return supplierTodayIncome;
    }

    public void setSupplierTodayIncome(Double supplierTodayIncome) {
        this.supplierTodayIncome = supplierTodayIncome;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getZhizhao() {
        return zhizhao;
    }

    public void setZhizhao(String zhizhao) {
        this.zhizhao = zhizhao;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Like getDistribution, this returns the same List instance the setter received.
     */
    public List<String> getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(List<String> distributionName) {
        this.distributionName = distributionName;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public Integer getOpen() {
        return open;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }
}
