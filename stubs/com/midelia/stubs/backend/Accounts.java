// Stands in for the user-centre part of the app's backend: the customers it knows (seeded for a run)
// and the login with mobile and password (BasicCommonApi.unifyAuthFromUcBase).
package com.midelia.stubs.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Accounts {

    /** A customer of the user centre. */
    public static class Customer {
        public final String globalId;
        public String mobile;
        String password;
        /** The modules the login grants; null: the login reply carries no module list. */
        public List<String> authModules;
        public String nickName;
        String openId;

        Customer(String globalId, String mobile, String password, List<String> authModules) {
            this.globalId = globalId;
            this.mobile = mobile;
            this.password = password;
            this.authModules = authModules;
            this.nickName = mobile;
        }
    }

    private final Map<String, Customer> mByMobile = new HashMap<>();
    private int mNextId = 1;

    Accounts(BackendServer server) {
    }

    /** Seeds a customer for a run; modules are the ones the login grants (e.g. "property"). */
    public synchronized Customer addCustomer(String mobile, String password, String... modules) {
        Customer customer = new Customer("cust" + mNextId++, mobile, password,
                new ArrayList<>(Arrays.asList(modules)));
        mByMobile.put(mobile, customer);
        return customer;
    }

    public synchronized Customer byMobile(String mobile) {
        return mByMobile.get(mobile);
    }

    /** The customer goes on under a new mobile (the user centre's modify mobile). */
    synchronized void changeMobile(Customer customer, String newMobile) {
        mByMobile.remove(customer.mobile);
        customer.mobile = newMobile;
        mByMobile.put(newMobile, customer);
    }

    /** Each login hands out a new open id, which later calls carry in their "openId" header. */
    synchronized Map<String, Object> unifyAuth(Map<String, String> params) {
        Customer customer = mByMobile.get(params.get("mobile"));
        if (customer == null) {
            return BackendServer.refused("用户不存在");
        }
        if (!customer.password.equals(params.get("password"))) {
            return BackendServer.refused("密码错误");
        }
        customer.openId = UUID.randomUUID().toString();
        return BackendServer.ok(custLogin(customer));
    }

    private static Map<String, Object> custLogin(Customer customer) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("globalId", customer.globalId);
        data.put("mobile", customer.mobile);
        data.put("nickName", customer.nickName);
        data.put("openId", customer.openId);
        data.put("authModules", customer.authModules);
        return data;
    }
}
