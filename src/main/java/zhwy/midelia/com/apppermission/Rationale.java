package zhwy.midelia.com.apppermission;

/**
 * 用户曾拒绝过权限时，向用户说明原因后由调用方决定继续申请或放弃
 */
public interface Rationale {

    /**
     * 继续申请
     */
    void resume();

    /**
     * 放弃申请，未获得的权限按拒绝回调
     */
    void cancel();
}
