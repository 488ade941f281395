/*
 * Function object handed to lazyBinding that inflates the recommend page's view binding from a
 * LayoutInflater.
 */
package app.home

import android.view.LayoutInflater
import databinding.FragmentRecommendBinding

object RecommendBindingInflater: (LayoutInflater) -> FragmentRecommendBinding {
    override fun invoke(layoutInflater: LayoutInflater): FragmentRecommendBinding =
        FragmentRecommendBinding.inflate(layoutInflater)
}
