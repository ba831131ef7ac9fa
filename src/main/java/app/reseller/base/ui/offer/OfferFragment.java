package app.reseller.base.ui.offer;

import androidx.fragment.app.Fragment;

/**
 * The operator offer and drive screen of the larger program; this code only opens it.
 */
public class OfferFragment extends Fragment {
}
