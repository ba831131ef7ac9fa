package app.reseller.base.common.callback;

/**
 * The navigation host that the screens reach through the session: MainActivity.
 */
public interface ActivityNavigator {
}
