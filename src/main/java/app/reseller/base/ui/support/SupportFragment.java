package app.reseller.base.ui.support;

import androidx.fragment.app.Fragment;

/**
 * The support screen of the larger program; this code only opens it.
 */
public class SupportFragment extends Fragment {
}
