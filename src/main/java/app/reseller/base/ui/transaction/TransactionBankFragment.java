package app.reseller.base.ui.transaction;

import androidx.fragment.app.Fragment;

/**
 * The bank transaction list of the larger program; this code only opens it.
 */
public class TransactionBankFragment extends Fragment {
}
