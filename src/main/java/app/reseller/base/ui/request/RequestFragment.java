package app.reseller.base.ui.request;

import androidx.fragment.app.Fragment;

/**
 * The service request screen of the larger program; this code only opens it.
 */
public class RequestFragment extends Fragment {
}
