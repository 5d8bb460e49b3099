/*
 * Defines the two contract requests under "/ContractApi/", each carrying only a userid.
 * GetContractHtml and GetElectronic differ only in their action name.
 */
package com.talravia.scyscz.api;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

public interface ContractApi extends BaseApi{

    /**
     * The package-private constructor leaves the Lombok builder as the way other packages create
     * these requests.
     */
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Builder
    @Data
    class GetContractHtml implements ContractApi {
        String userid;

        @Override
        public String getActionName() {
            return "GetContractHtml";
        }
    }

    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Builder
    @Data
    class GetElectronic  implements ContractApi{
        String userid;

        @Override
        public String getActionName() {
            return "GetElectronic";
        }
    }

    @Override
    default String getApiName(){
        return "ContractApi";
    }
}
