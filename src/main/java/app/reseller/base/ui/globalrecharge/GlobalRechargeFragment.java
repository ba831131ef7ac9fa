package app.reseller.base.ui.globalrecharge;

import androidx.fragment.app.Fragment;

/**
 * The global recharge screen of the larger program; this code only opens it.
 */
public class GlobalRechargeFragment extends Fragment {
}
