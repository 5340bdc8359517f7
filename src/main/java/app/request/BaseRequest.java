/*
 * Abstract request base that requires a DriveCredential and keeps the inherited fluent setter
 * typed as BaseRequest.
 */
package app.request;

import apiclient.ClientRequest;
import apiclient.Credential;

public abstract class BaseRequest<T> extends ClientRequest<T> {

    @Override
    public Credential getCredential() {
        return (DriveCredential) credential;
    }

    public BaseRequest(DriveCredential credential, String url, String requestType,
            Object content, Class<T> resultType) {
        super(credential, url, requestType, content, resultType);
    }

    @Override
    public BaseRequest<T> setParameter(String field, Object value) {
        // The cast lets chained calls keep BaseRequest methods instead of falling back to
        // ClientRequest.
        return (BaseRequest<T>) super.setParameter(field, value);
    }

}
