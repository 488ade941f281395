/*
 * Function object that inflates the home screen's view binding from a given LayoutInflater.
 */
package app.home

import android.view.LayoutInflater
import databinding.FragmentHomeBinding

object HomeBindingInflater: (LayoutInflater) -> FragmentHomeBinding{
    override fun invoke(layoutInflater: LayoutInflater): FragmentHomeBinding =
       FragmentHomeBinding.inflate(layoutInflater)
}
