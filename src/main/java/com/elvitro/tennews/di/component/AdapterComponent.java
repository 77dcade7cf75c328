/*
 * Injection graph for the two comment list adapters, built on AppComponent's exposed bindings;
 * each inject returns its argument.
 */
package com.elvitro.tennews.di.component;

import com.elvitro.tennews.ui.dialogue.adapter.CommentAdapter;
import com.elvitro.tennews.ui.dialogue.adapter.CommentListAdapter;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface AdapterComponent {

    CommentAdapter inject(CommentAdapter adapter);
    CommentListAdapter inject(CommentListAdapter adapter);
}
