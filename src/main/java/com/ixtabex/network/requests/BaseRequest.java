/*
 * Describes one call: an adapter name, a procedure name, the class expected back, and positional
 * parameters kept in the order given. Subclasses fix the names in their constructors.
 */
package com.ixtabex.network.requests;

public class BaseRequest<T> {
    private String adapterName;
    private String procedureName;
    private Class<T> responseType;
    protected Object[] params;

    /**
     * Leaves every field null; only params can be set afterwards.
     */
    public BaseRequest() {}

    public BaseRequest(String adapterName, String procedureName, Class<T> responseType, Object... params) {
        this.responseType = responseType;
        this.adapterName = adapterName;
        this.procedureName = procedureName;
        this.params = params;
    }

    public String getAdapterName() {
        return adapterName;
    }

    public Object[] getParams() {
        return params;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public Class<T> getResponseType() {
        return responseType;
    }

    public void setParams(Object[] params) {
        this.params = params;
    }
}
