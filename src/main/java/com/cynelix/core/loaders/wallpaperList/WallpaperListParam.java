package com.cynelix.core.loaders.wallpaperList;

import com.cynelix.core.loaders.server.ServerRequest;
import com.cynelix.core.models.EListType;

public class WallpaperListParam{

    private final String searchPhrase;
    private final ServerRequest serverRequest;
    private EListType listType;
    /**
     * The count is kept per instance, so reusing one param object across requests continues its
     * count.
     */
    private int categoryId;
    /**
     * True if the request was initiated by the user, who is waiting for the server response.
     * False for requests made in the background.
     */
    private final boolean requestByUser;
    /**
     * Number of tries of the server request with this param.
     * Incremented on each call of getAndUpdateNumberOfTries.
     */
    private int numberOfTries = 0;

    public WallpaperListParam(boolean requestByUser, int categoryId, EListType listType, String searchPhrase, ServerRequest serverRequest) {
        this.requestByUser = requestByUser;
        this.categoryId = categoryId;
        this.listType = listType;
        this.searchPhrase = searchPhrase;
        this.serverRequest = serverRequest;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public EListType getListType() {
        return listType;
    }

    public String getSearchPhrase() {
        return searchPhrase;
    }

    public boolean isRequestByUser() {
        return requestByUser;
    }

    /**
     * Pre-increment: the first call returns 1, the second returns 2, and so on.
     */
    public int getAndUpdateNumberOfTries() {
        return ++numberOfTries;
    }

    public ServerRequest getServerRequest() {
        return serverRequest;
    }
}
