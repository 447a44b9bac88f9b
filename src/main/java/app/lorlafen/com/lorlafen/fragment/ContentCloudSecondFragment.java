/*
 * Declares a fragment that adds nothing to BaseFragment.
 */
package app.lorlafen.com.lorlafen.fragment;

public class ContentCloudSecondFragment extends BaseFragment {
}
