package app.services;

import androidx.fragment.app.Fragment;

/**
 * The manual add-money screen of the larger program; this code only opens it.
 */
public class ServiceFragment extends Fragment {
}
