/*
 * Defines one dictionary lookup, sent to "/DictionaryApi/GetDictionaryByType".
 */
package com.talravia.scyscz.api;

import com.hjq.http.annotation.HttpRename;

public interface DictionaryApi extends BaseApi{
    class GetDictionaryByType implements DictionaryApi{
        /**
         * Unlike in the paged bank-card request, page, size and type here are all body fields, and
         * none is part of the path.
         */
        @HttpRename("page")
        int page;

        @HttpRename("size")
        int size;

        @HttpRename("type")
        int type;

        public GetDictionaryByType(int page, int size, int type) {
            this.page = page;
            this.size = size;
            this.type = type;
        }

        @Override
        public String getActionName() {
            return "GetDictionaryByType";
        }
    }

    @Override
    default String getApiName(){
        return "DictionaryApi";
    }

}
