package app.reseller.base.ui.notice;

import androidx.fragment.app.Fragment;

/**
 * The notification screen of the larger program; this code only opens it.
 */
public class NotificationFragment extends Fragment {
}
