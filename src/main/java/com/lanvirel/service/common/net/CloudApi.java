/*
 * Maps each cloud operation to a server path and sends it through a RequestClient chosen for the
 * user. Every call goes through requester, which picks the OAuth or plain client from
 * People.isOauth and sets the user on it, and through toParams, which wraps the JSON payload into
 * one form field named data. Methods that take a callback use the client's asynchronous request;
 * the rest return an ApiResult2 from its blocking form. The device list and rpc also switch their
 * path on the same OAuth flag.
 */
package com.lanvirel.service.common.net;

import com.google.gson.Gson;
import com.lanvirel.common.device.Device;
import com.lanvirel.common.devicelog.DeviceLogQueryParams;
import com.lanvirel.common.people.People;
import com.lanvirel.common.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanvirel.service.common.net.requester.OAuthRequester;
import com.lanvirel.service.common.net.requester.PlainRequester;

/**
 * 云端接口
 */
public class CloudApi {
	private static final String TAG = CloudApi.class.getSimpleName();

	/**
	 * The user is set on the client on every call, just before it is returned, so the request that
	 * follows is made for that People. people must not be null, because isOauth is called on it.
	 */
	public static RequestClient requester(People people) {
		RequestClient client;
		if (people.isOauth()) {
			client = OAuthRequester.getInstance();
		} else {
			client = PlainRequester.getInstance();
		}
		client.setPeople(people);
		return client;
	}

	/**
	 * The whole payload travels as one parameter. A null input becomes an empty object, so
	 * toParams(null) yields the single pair data={} and the server always receives the data field.
	 */
	private static List<NameValuePair> toParams(JSONObject data) {
		if (data == null) {
			data = new JSONObject();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("data", data.toString()));
		return params;
	}

	//////////////////////////////////////////
	// Common APIs

	///////////////
	// DeviceController
    /**
     * 新增设备
     */
	public static void addDevice(JSONObject data, People people, RequestClient.ApiCallback callback) {
		requester(people).request("/user/device_new", toParams(data), callback);
	}

    /**
     * 获取设备列表
     */
	public static ApiResult2 getDeviceList(People people, JSONObject data) {
		// OAuth users list devices under /user and other users under /home; the payload is handled
		// the same way for both.
		String uri;
		if (people.isOauth()) {
			uri = "/user/device_list";
		} else {
			uri = "/home/device_list";
		}
		return requester(people).request(uri, toParams(data));
	}

    /**
     * 绑定设备
     */
	public static ApiResult2 bindDevice(People people, JSONObject data) {
		return requester(people).request("/device/bind", toParams(data));
	}

    /**
     * 绑定设备
     * @param did 设备id
     * @param token 绑定token
     * @param model 设备model
     */
	public static void bindDevice(People people, String did, String model, String token, RequestClient.ApiCallback callback) {
		// The bind request always sends pid 0. If a put throws, the error is printed and the
		// request still goes out with whatever fields were added before it.
		JSONObject data = new JSONObject();
		try {
			data.put("did", did);
			data.put("token", token);
			data.put("model", model);
			data.put("pid", 0);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		requester(people).request("/device/bind", toParams(data), callback);
	}

    /**
     * 解绑定设备
     * @param device 设备
     */
	public static ApiResult2 unbindDevice(People people, Device device, JSONObject data) {
		String uri;
		// A device owned by others was shared to this user, so removing it cancels the share
		// instead of unbinding it; every other ownership value takes /device/unbind.
		if (device.getOwnership() == Device.Ownership.OTHERS) {
			uri = "/share/cancel";
		} else {
			uri = "/device/unbind";
		}
		return requester(people).request(uri, toParams(data));
	}

    /**
     * 获取设备的属性Property列表
     */
	public static ApiResult2 getDeviceMdata(People people, JSONObject data) {
		return requester(people).request("/device/mdata", toParams(data));
	}

	/**
	 * 远程调用设备Action
	 */
	public static ApiResult2 rpc(People people, String action, JSONObject data) {
		// The action name is appended to the prefix, so action set_power calls
		// /device/rpc/set_power for an OAuth user and /home/rpc/set_power otherwise.
		String pathPrefix;
		if (people.isOauth()) {
			pathPrefix = "/device/rpc/";
		} else {
			pathPrefix = "/home/rpc/";
		}
		return requester(people).request(pathPrefix + action, toParams(data));
	}

	///////////////
	// VoiceController
	public static ApiResult2 startVoice(People people, JSONObject data) {
		return requester(people).request("/voicectrl/start", toParams(data));
	}

	public static ApiResult2 runVoice(People people, JSONObject data) {
		return requester(people).request("/voicectrl/run", toParams(data));
	}

	public static ApiResult2 replyVoice(People people, JSONObject data) {
		return requester(people).request("/voicectrl/reply", toParams(data));
	}

	///////////////
	// DiagnoseController

    /**
     * 检测版本是否有更新
     */
	public static ApiResult2 checkVersion(People people, JSONObject data) {
		return requester(people).request("/home/checkversion", toParams(data));
	}

    /**
     * 设备升级
     */
	public static ApiResult2 deviceUpgrade(People people, JSONObject data) {
		return requester(people).request("/home/devupgrade", toParams(data));
	}

	///////////////
	// Mi Push Service

	public static ApiResult2 mipushReg(People people, JSONObject data) {
		return requester(people).request("/mipush/reg", toParams(data));
	}

	public static ApiResult2 mipushUnreg(People people, JSONObject data) {
		return requester(people).request("/mipush/unreg", toParams(data));
	}

	public static ApiResult2 mipushEventSub(People people, JSONObject data) {
		return requester(people).request("/mipush/eventsub", toParams(data));
	}

	public static ApiResult2 mipushEventUnsub(People people, JSONObject data) {
		return requester(people).request("/mipush/eventunsub", toParams(data));
	}

	//////////////////////////////////////////
	// Scene/Linkage APIs

	///////////////
	// Scene APIs
    /**
     * 获取情景列表
     */
	public static ApiResult2 getSceneList(People people, JSONObject data) {
		return requester(people).request("/scene/list", toParams(data));
	}

	/**
	 * 获取情景详情
	 */
	public static ApiResult2 getScene(People people, JSONObject data) {
		return requester(people).request("/scene/get", toParams(data));
	}
	
	/**
	 * 根据情景id获取情景详情 (id作为us_id传入)
	 */
	public static ApiResult2 getSceneById(People people, int id) {
		// The id is wrapped as {"us_id": id} and posted to the same path as getScene, which saves
		// the caller from building that payload by hand.
		JSONObject json = new JSONObject();
		try {
			json.put("us_id", id);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return requester(people).request("/scene/get", toParams(json));
	}

	/**
	 * 编辑情景
	 */
	public static ApiResult2 editScene(People people, JSONObject data) {
		return requester(people).request("/scene/edit", toParams(data));
	}

	public static ApiResult2 editScene(People people, SceneBean scene) {
		// Gson turns the bean into JSON text, which is then reparsed into a JSONObject. If
		// reparsing throws, json stays null and toParams sends an empty object instead.
		String s = new Gson().toJson(scene);
		JSONObject json = null;
		try {
			json = new JSONObject(s);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return requester(people).request("/scene/edit", toParams(json));
	}
    
    /**
     * 执行情景动作
     * Run a scene
     */
	public static ApiResult2 runScene(People people, JSONObject data) {
		return requester(people).request("/scene/run", toParams(data));
	}

	/**
	 * Posts to the same /scene/list path as getSceneList, with the same payload handling.
	 */
	public static ApiResult2 listScenes(People people, JSONObject data) {
		return requester(people).request("/scene/list", toParams(data));
	}

	public static ApiResult2 deleteScene(People people, JSONObject data) {
		return requester(people).request("/scene/delete", toParams(data));
	}
    /**
     * 更新情景
     * 修改情景的数据并保存
     */
	public static ApiResult2 updateScene(People people, JSONObject data) {
		// updateScene and saveScene post to the same /scene/edit path as editScene, so they differ
		// only in the data the caller passes.
		return requester(people).request("/scene/edit", toParams(data));
	}

    /**
     * 保存新情景
     * Create a scene
     */
	public static ApiResult2 saveScene(People people, JSONObject data) {
		return requester(people).request("/scene/edit", toParams(data));
	}

	///////////////
	// Mi Linkage Service

	public static ApiResult2 getUserDeviceData(People people, DeviceLogQueryParams data) {
		// This uses the same Gson round trip as editScene(SceneBean): the query's fields become
		// the JSON keys, and a parse failure sends an empty object.
		String s = new Gson().toJson(data);
		JSONObject json = null;
		try {
			json = new JSONObject(s);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return requester(people).request("/user/get_user_device_data",
				toParams(json));
	}

	//////////////////////////////////////////
	// Share

	///////////////
	// Device Share APIs
	public static ApiResult2 shareRequest(People people, JSONObject data) {
		return requester(people).request("/share/share_request", toParams(data));
	}

	public static ApiResult2 deleteShareUser(People people, JSONObject data) {
		return requester(people).request("/share/delete_user",
				toParams(data));
	}

	public static ApiResult2 getShareUsers(People people, JSONObject data) {
		return requester(people).request("/share/get_share_user", toParams(data));
	}

	public static ApiResult2 getReceiveShareList(People people,
			JSONObject data) {
		return requester(people).request("/share/receive_share_list",
				toParams(data));
	}

	public static ApiResult2 shareResponse(People people, JSONObject data) {
		return requester(people).request("/share/share_response", toParams(data));
	}

	public static ApiResult2 callPath(People people, String path,
			JSONObject data) {
		// Sends data to any path the caller gives, using the user's client, for endpoints that
		// have no named method here.
		return requester(people).request(path, toParams(data));
	}
}
