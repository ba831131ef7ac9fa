package app.records;

import androidx.fragment.app.Fragment;

/**
 * The new bank-request screen of the larger program; this code only opens it.
 */
public class RecordFragment extends Fragment {
}
