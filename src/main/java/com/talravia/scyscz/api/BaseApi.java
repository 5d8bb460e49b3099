package com.talravia.scyscz.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Every request sends a JSON body to a path made from the API name and action name.
 */
public interface BaseApi extends IRequestApi, IRequestType{

    String getApiName();

    /**
     * The "/{apiName}/{actionName}" string format method.
     * See {@link String#format(String, Object...)} for more information
     */
    @Override
    default String getApi() {
        // For example, BankCardApi with BindingCard gives "/BankCardApi/BindingCard".
        return String.format("/%s/%s", getApiName(), getActionName());
    }

    String getActionName();

    @Override
    default BodyType getType() {
        return BodyType.JSON;
    }
}
