package app.services;

import androidx.fragment.app.Fragment;

/**
 * The automatic add-money screen of the larger program; this code only opens it.
 */
public class ServiceListFragment extends Fragment {
}
