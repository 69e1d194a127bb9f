/*
 * Inflates talent_center_fragment and, once its activity exists, gets a TalentCenterViewModel
 * scoped to this fragment.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.talentCenter.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalralia.rc.app.talentcard_fs.R

class TalentCenterFragment : Fragment() {

    companion object {
        /**
         * Returns a fresh fragment with no arguments.
         */
        fun newInstance() = TalentCenterFragment()
    }
    private lateinit var viewModel: TalentCenterViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the view to container
        // itself.
        return inflater.inflate(R.layout.talent_center_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) keeps the same instance across configuration changes of this
        // fragment.
        viewModel = ViewModelProvider(this).get(TalentCenterViewModel::class.java)
        // TODO: Use the ViewModel
    }
}
