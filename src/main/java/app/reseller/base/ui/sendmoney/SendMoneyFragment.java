package app.reseller.base.ui.sendmoney;

import androidx.fragment.app.Fragment;

/**
 * The send-money screen of the larger program; this code only opens it.
 */
public class SendMoneyFragment extends Fragment {
}
