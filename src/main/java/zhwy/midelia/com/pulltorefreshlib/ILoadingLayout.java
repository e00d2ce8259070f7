package zhwy.midelia.com.pulltorefreshlib;

/**
 * The text a pull-to-refresh list shows while it loads.
 */
public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
