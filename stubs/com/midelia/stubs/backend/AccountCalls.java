// Stands in for the account calls of the app's backend: SMS codes (the code "sent" is kept here and
// printed to the log, so a run reads it from there or from smsCode) and their check, user exists, register, the login's
// second factor, forgot/change password, modify mobile, message settings, projects, feedback, user
// houses with their login user and guard password, the terms page and the releases by package name
// (the app's own, the offline H5 package's).
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Answers the account paths of the backend in memory: the constructor registers one handler per
 * path on the BackendServer, and each handler takes the request's parameter map and returns an
 * answer map built by BackendServer.ok or BackendServer.refused. The state the handlers share is
 * kept here: SMS codes keyed "phone/action", the mobiles whose next login needs a code, message
 * settings, projects, feedback, houses, the terms page and releases by package name. Customers
 * themselves live in the server's Accounts, which register, password changes and modifyMobile read
 * or change. A run seeds this state with addProject, addHouse, setTerms, setRelease and
 * requireSmsCheck, and reads it back with smsCode and feedbacks. A code checked by takeCode is
 * removed on its first match, so it must be sent again before the next check. A house takes its
 * project's name only when addProject ran first; otherwise its projectName is the project id.
 */
public class AccountCalls {

    /** A house of a customer (PropertyApi UserHouseVo); its id is the login id of getLoginUser. */
    public static class House {
        public final String id;
        public final Accounts.Customer customer;
        public final String houseId;
        public final String houseNum;
        public final String projectId;
        public final String projectName;
        public final String guardPassword;

        House(String id, Accounts.Customer customer, String houseId, String houseNum, String projectId,
              String projectName, String guardPassword) {
            this.id = id;
            this.customer = customer;
            this.houseId = houseId;
            this.houseNum = houseNum;
            this.projectId = projectId;
            this.projectName = projectName;
            this.guardPassword = guardPassword;
        }
    }

    /** The household type of an owner. */
    static final String OWNER = "1";

    private final Accounts mAccounts;
    private final Random mRandom = new Random();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Set<String> mSmsCheck = new HashSet<>();
    private final Map<String, Map<String, Object>> mMsgSettings = new HashMap<>();
    private final Map<String, Map<String, Object>> mProjects = new HashMap<>();
    private final List<Map<String, String>> mFeedbacks = new ArrayList<>();
    private final List<House> mHouses = new ArrayList<>();
    private String mTerms = "";
    private final Map<String, Map<String, Object>> mReleases = new HashMap<>();

    AccountCalls(BackendServer server) {
        mAccounts = server.accounts();
        server.on("/api/base/sms/send", this::sendSms);
        server.on("/api/base/sms/verifySmsCode", p -> takeCode(p.get("phoneNum"), p.get("action"), p.get("code"))
                ? BackendServer.ok(null) : BackendServer.refused("验证码错误"));
        server.on("/api/base/uc/isUserExist", p -> BackendServer.ok(mAccounts.byMobile(p.get("mobile")) != null));
        server.on("/api/base/uc/indepRegisterFinger", this::register);
        server.on("/api/base/uc/unifyAuth", this::unifyAuth);
        server.on("/api/base/uc/forgetPwd", this::forgetPwd);
        server.on("/api/base/uc/changePwd", this::changePwd);
        server.on("/api/base/uc/modifyMobile", this::modifyMobile);
        server.on("/api/base/uc/getAppMsgSetting", p -> BackendServer.ok(msgSetting(p.get("mobile"))));
        server.on("/api/base/uc/saveAppMsgSetting", this::saveMsgSetting);
        server.on("/api/finger/project/getProject", this::getProject);
        server.on("/api/base/uc/createUserFeedback", this::createFeedback);
        server.on("/api/finger/household/getUserHouses", this::getUserHouses);
        server.on("/api/finger/user/v2/getLoginUser", this::getLoginUser);
        server.on("/api/finger/guard/getGuardPassword", this::getGuardPassword);
        server.on("/api/gs/base/sysTerm/sysTerm", p -> BackendServer.ok(one("termVal", mTerms)));
        server.on("/api/base/common/getAppRelease", this::getAppRelease);
    }

    // ---- seeds and what a run reads back ----

    /** The last code sent to the phone for the action (SD_LOGIN_MSG, SD_REGISTER_MSG, SD_UPDATAPWD_MSG). */
    public synchronized String smsCode(String phone, String action) {
        return mCodes.get(phone + "/" + action);
    }

    /** The customer's next login asks for an SMS code (the server sees a new phone). */
    public synchronized void requireSmsCheck(String mobile) {
        mSmsCheck.add(mobile);
    }

    public synchronized void addProject(String projectId, String fullName, String serviceTel) {
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("code", projectId);
        project.put("fullName", fullName);
        project.put("serviceTel", serviceTel);
        mProjects.put(projectId, project);
    }

    /** Adds an owner's house in a project; the guard password is made for it here. */
    public synchronized House addHouse(Accounts.Customer customer, String houseNum, String projectId) {
        Map<String, Object> project = mProjects.get(projectId);
        String projectName = project == null ? projectId : (String) project.get("fullName");
        House house = new House("h" + (mHouses.size() + 1), customer, "house" + (mHouses.size() + 1),
                houseNum, projectId, projectName, String.format("%06d", mRandom.nextInt(1000000)));
        mHouses.add(house);
        return house;
    }

    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(mFeedbacks);
    }

    public synchronized void setTerms(String html) {
        mTerms = html;
    }

    /** Publishes a release of the package (the app's application id, or an offline package's name). */
    public synchronized void setRelease(String packageName, int versionCode, String apkPath, String introduct) {
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("versionCode", versionCode);
        release.put("apkPath", apkPath);
        release.put("introduct", introduct);
        release.put("forceUpdate", 0);
        mReleases.put(packageName, release);
    }

    // ---- calls ----

    private synchronized Map<String, Object> getAppRelease(Map<String, String> p) {
        Map<String, Object> release = mReleases.get(p.get("packageName"));
        return release == null ? BackendServer.refused("没有发布版本") : BackendServer.ok(release);
    }

    private Map<String, Object> sendSms(Map<String, String> p) {
        String phone = p.get("phoneNum");
        if (phone == null || !phone.matches("1[0-9]{10}")) {
            return BackendServer.refused("手机号码格式不正确");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(phone + "/" + p.get("action"), code);
        System.out.println("backend: SMS " + p.get("action") + " to " + phone + ": " + code);
        return BackendServer.ok(null);
    }

    /** A code is good once. */
    private boolean takeCode(String phone, String action, String code) {
        String key = phone + "/" + action;
        if (code == null || !code.equals(mCodes.get(key))) {
            return false;
        }
        mCodes.remove(key);
        return true;
    }

    private Map<String, Object> register(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mAccounts.byMobile(mobile) != null) {
            return BackendServer.refused("该手机号已注册");
        }
        if (!takeCode(mobile, "SD_REGISTER_MSG", p.get("verifyCode"))) {
            return BackendServer.refused("验证码错误");
        }
        Accounts.Customer customer = mAccounts.addCustomer(mobile, p.get("password"));
        Map<String, Object> data = one("globalId", customer.globalId);
        data.put("mobile", mobile);
        return BackendServer.ok(data);
    }

    /** The second factor: a customer under an SMS check logs in only with the login code. */
    private Map<String, Object> unifyAuth(Map<String, String> p) {
        String mobile = p.get("mobile");
        Accounts.Customer customer = mAccounts.byMobile(mobile);
        if (customer != null && customer.password.equals(p.get("password")) && mSmsCheck.contains(mobile)) {
            String code = p.get("verifyCode");
            if (code == null || code.isEmpty()) {
                Map<String, Object> answer = BackendServer.refused("登录手机已更换，请验证");
                answer.put("code", "USER_LOGIN_MOBILE_CHANGED");
                return answer;
            }
            if (!takeCode(mobile, "SD_LOGIN_MSG", code)) {
                return BackendServer.refused("验证码错误");
            }
            mSmsCheck.remove(mobile);
        }
        return mAccounts.unifyAuth(p);
    }

    private Map<String, Object> forgetPwd(Map<String, String> p) {
        Accounts.Customer customer = mAccounts.byMobile(p.get("mobile"));
        if (customer == null) {
            return BackendServer.refused("用户不存在");
        }
        if (!takeCode(customer.mobile, "SD_UPDATAPWD_MSG", p.get("code"))) {
            return BackendServer.refused("验证码错误");
        }
        customer.password = p.get("password");
        return BackendServer.ok(null);
    }

    private Map<String, Object> changePwd(Map<String, String> p) {
        Accounts.Customer customer = mAccounts.byMobile(p.get("mobile"));
        if (customer == null) {
            return BackendServer.refused("用户不存在");
        }
        if (!customer.password.equals(p.get("oldpassword"))) {
            return BackendServer.refused("用户密码不正确");
        }
        customer.password = p.get("newpassword");
        return BackendServer.ok(null);
    }

    private Map<String, Object> modifyMobile(Map<String, String> p) {
        Accounts.Customer customer = mAccounts.byMobile(p.get("oldMobile"));
        String newMobile = p.get("newMobile");
        if (customer == null) {
            return BackendServer.refused("用户不存在");
        }
        if (newMobile == null || !newMobile.matches("1[0-9]{10}")) {
            return BackendServer.refused("手机号码格式不正确");
        }
        if (mAccounts.byMobile(newMobile) != null) {
            return BackendServer.refused("该手机号已注册");
        }
        mAccounts.changeMobile(customer, newMobile);
        return BackendServer.ok(null);
    }

    /** The switches a user has not saved yet are on, except the wake word. */
    private Map<String, Object> msgSetting(String mobile) {
        Map<String, Object> setting = mMsgSettings.get(mobile);
        if (setting == null) {
            setting = one("mobile", mobile);
            setting.put("wakeUp", "0");
            setting.put("sound", "1");
            setting.put("popFlag", "1");
            setting.put("floatFlag", "1");
            setting.put("lockFlag", "1");
        }
        return setting;
    }

    private Map<String, Object> saveMsgSetting(Map<String, String> p) {
        Map<String, Object> setting = one("mobile", p.get("mobile"));
        for (String key : new String[]{"wakeUp", "sound", "popFlag", "floatFlag", "lockFlag"}) {
            setting.put(key, p.get(key));
        }
        mMsgSettings.put(p.get("mobile"), setting);
        return BackendServer.ok(null);
    }

    private Map<String, Object> getProject(Map<String, String> p) {
        Map<String, Object> project = mProjects.get(p.get("projectId"));
        return project == null ? BackendServer.refused("项目不存在") : BackendServer.ok(project);
    }

    private Map<String, Object> createFeedback(Map<String, String> p) {
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            return BackendServer.refused("反馈内容不能为空");
        }
        mFeedbacks.add(new LinkedHashMap<>(p));
        return BackendServer.ok(null);
    }

    private Map<String, Object> getUserHouses(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (House house : mHouses) {
            if (house.customer.globalId.equals(p.get("globalId"))) {
                Map<String, Object> vo = one("id", house.id);
                vo.put("type", OWNER);
                vo.put("houseId", house.houseId);
                vo.put("houseNum", house.houseNum);
                vo.put("projectId", house.projectId);
                vo.put("projectCode", house.projectId);
                vo.put("projectName", house.projectName);
                list.add(vo);
            }
        }
        Map<String, Object> answer = BackendServer.ok(null);
        answer.put("dataList", list);
        return answer;
    }

    private House house(String id) {
        for (House house : mHouses) {
            if (house.id.equals(id)) {
                return house;
            }
        }
        return null;
    }

    private Map<String, Object> getLoginUser(Map<String, String> p) {
        House house = house(p.get("loginId"));
        if (house == null) {
            return BackendServer.refused("用户不存在");
        }
        Map<String, Object> user = one("id", house.id);
        user.put("userId", house.id);
        user.put("globalId", house.customer.globalId);
        user.put("mobile", house.customer.mobile);
        user.put("name", house.customer.nickName);
        user.put("projectId", house.projectId);
        user.put("houseId", house.houseId);
        user.put("householdType", p.get("householdType"));
        user.put("oemCode", p.get("oemCode"));
        return BackendServer.ok(user);
    }

    private Map<String, Object> getGuardPassword(Map<String, String> p) {
        for (House house : mHouses) {
            if (house.projectId.equals(p.get("projectId")) && house.houseNum.equals(p.get("houseNum"))) {
                return BackendServer.ok(house.guardPassword);
            }
        }
        return BackendServer.refused("房屋不存在");
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
