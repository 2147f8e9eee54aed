/*
 * Two synchronous getters: a list of remote URIs and share texts.
 */
package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.model.ContentUri;
import app.model.ShareTexts;

public interface ProfileRepository {
    @NotNull List<ContentUri.RemoteUri> getRemoteUris();

    @NotNull ShareTexts getShareTexts();
}
