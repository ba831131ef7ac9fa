package com.pritelix.reseller.ui.preapidcard;

import androidx.fragment.app.Fragment;

/**
 * The prepaid-card shop of the larger program; this code only opens it.
 */
public class PrepaidFragment extends Fragment {
}
