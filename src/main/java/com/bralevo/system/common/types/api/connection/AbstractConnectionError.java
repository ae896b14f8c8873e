/*
 * Holds a connection error's message and correlation id as two mutable strings with no checks.
 * Subclasses either call the no-argument constructor and then the setters, or pass both values at
 * once. toString always prints the fixed label AbstractConnectionError, whatever the concrete
 * subclass is.
 */
package com.bralevo.system.common.types.api.connection;

import com.bralevo.core.common.types.api.IData;

public abstract class AbstractConnectionError implements IData {
    
    private static final long serialVersionUID = -1297391812740937106L;
    private String message;
    private String correlationId;
    
    public String getCorrelationId() {
        return correlationId;
    }

    public String getMessage() {
        return message;
    } 

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AbstractConnectionError ")
            .append("[message=")
            .append(message)
            .append(", correlationId=")
            .append(correlationId)
            .append("]");
        return builder.toString();
    }
    
    
    public AbstractConnectionError(){}
    
    
    /**
     * Either argument may be null; it is stored as given and prints as null in toString.
     */
    public AbstractConnectionError(String message, String correlationId){
        
        this.message = message;    
        this.correlationId = correlationId;    
    }

}
