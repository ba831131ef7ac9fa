package app.reseller.base.ui.request;

import androidx.fragment.app.Fragment;

/**
 * The powerload screen of the larger program; this code only opens it.
 */
public class PowerloadFragment extends Fragment {
}
