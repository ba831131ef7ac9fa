package app.cards;

import androidx.fragment.app.Fragment;

/**
 * The new bill-pay screen of the larger program; this code only opens it.
 */
public class CardFragment extends Fragment {
}
