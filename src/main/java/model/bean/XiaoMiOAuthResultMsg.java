package model.bean;

/** A vendor-account OAuth result as stored in JSON (see XiaomiOAuthResultsParser). */
public class XiaoMiOAuthResultMsg {
    public String accessToken;
    public String expiresIn;
    public String scope;
    public String state;
    public String tokenType;
    public String macKey;
    public String macAlgorithm;
}
