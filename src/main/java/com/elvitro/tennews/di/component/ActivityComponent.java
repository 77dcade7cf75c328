/*
 * Declares the dependency-injection graph for the app's screens. Each inject method fills the
 * injectable fields of one activity type and returns that same instance. The component depends on
 * AppComponent, so an AppComponent instance must be supplied before any injection can run.
 */
package com.elvitro.tennews.di.component;

import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity;
import com.elvitro.tennews.ui.datebrowse.DateBrowseActivity;
import com.elvitro.tennews.ui.dialogue.DialogListActivity;
import com.elvitro.tennews.ui.login.LoginActivity;
import com.elvitro.tennews.ui.main_page.MainActivity;
import com.elvitro.tennews.ui.personal_page.EditPersonalDataActivity;
import com.elvitro.tennews.ui.personal_page.PersonalPageActivity;
import com.elvitro.tennews.ui.personal_page.collect.CollectionActivity;
import com.elvitro.tennews.ui.personal_page.comment.MyCommentActivity;

import dagger.Component;

/**
 * Only the bindings that AppComponent exposes as methods, the Context and TenApi, are visible to
 * this component.
 */
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    LoginActivity inject(LoginActivity activity);
    PersonalPageActivity inject(PersonalPageActivity activity);
    EditPersonalDataActivity inject(EditPersonalDataActivity activity);
    MainActivity inject(MainActivity activity);
    ArticleDetailActivity inject(ArticleDetailActivity activity);
    DialogListActivity inject(DialogListActivity activity);
    CollectionActivity inject(CollectionActivity activity);
    DateBrowseActivity inject(DateBrowseActivity activity);
    MyCommentActivity inject(MyCommentActivity activity);
}
