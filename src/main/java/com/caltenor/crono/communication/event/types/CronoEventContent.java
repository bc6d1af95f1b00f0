/*
 * Content event that stamps its creation time and carries a CronoResource as data, with status 0.
 */
package com.caltenor.crono.communication.event.types;

import com.caltenor.crono.entities.CronoResource;

public class CronoEventContent extends CronoEvent {

    public CronoEventContent(CronoResource cronoResource) {
        super();

        this.type = EventType.EventTypeContent;
        this.data = cronoResource;
    }
}
