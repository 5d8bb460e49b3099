/*
 * Builds the paging query string that paged requests append to their action name.
 */
package com.talravia.scyscz.api;

public interface Page {
    default String getUrlPageAppendStr(int page,int size){
        // Puts size before page, so page 3 and size 10 give "?PageSize=10&PageIndex=3".
        return String.format("?%s=%d&%s=%d",getPageSizeStr(),size,getPageIndexStr(),page);
    }
    default String getPageIndexStr(){
        return "PageIndex";
    }
    default String getPageSizeStr(){
        return "PageSize";
    }
}
