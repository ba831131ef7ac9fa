package app.reseller.base.ui.notice;

import androidx.fragment.app.Fragment;

/**
 * The news screen of the larger program; this code only opens it.
 */
public class NewsFragment extends Fragment {
}
