/*
 * Fills VoteListFragment's presenter field from a Provider, once for each injectMembers call. The
 * Provider is stored at construction and asked for a VotePresenter each time a fragment is
 * injected.
 */
package com.elvitro.tennews.ui.personal_page.support_against;

import com.elvitro.tennews.ui.personal_page.contract.VotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteListFragment_MembersInjector implements MembersInjector<VoteListFragment> {
    private final Provider<VotePresenter> mVotePresenterProvider;

    public VoteListFragment_MembersInjector(Provider<VotePresenter> votePresenterProvider) {
        // This check runs only when assertions are enabled, so a null provider is otherwise stored
        // and fails later, at get().
        assert votePresenterProvider != null;
        this.mVotePresenterProvider = votePresenterProvider;
    }

    public static MembersInjector<VoteListFragment> create(
            Provider<VotePresenter> votePresenterProvider) {
        return new VoteListFragment_MembersInjector(votePresenterProvider);
    }

    @Override
    public void injectMembers(VoteListFragment instance) {
        // A null instance fails at once with a clear message, before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mVotePresenter = mVotePresenterProvider.get();
    }

    /**
     * A static form that skips the null check, so a null instance throws when the field is
     * assigned.
     */
    public static void injectMVotePresenter(
            VoteListFragment instance, Provider<VotePresenter> votePresenterProvider) {
        instance.mVotePresenter = votePresenterProvider.get();
    }
}
