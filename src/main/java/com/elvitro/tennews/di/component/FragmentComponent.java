/*
 * Injection graph for VoteListFragment that depends on AppComponent; inject fills the fragment's
 * fields and returns the same fragment.
 */
package com.elvitro.tennews.di.component;

import com.elvitro.tennews.ui.personal_page.support_against.VoteListFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface FragmentComponent {

    VoteListFragment inject(VoteListFragment fragment);

}
