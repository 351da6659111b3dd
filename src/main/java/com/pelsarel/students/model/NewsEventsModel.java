package com.pelsarel.students.model;

/**
 * One news item; links may be null, empty or the text "null" when it has none.
 */
public class NewsEventsModel
{
    private String description, createddate, links;

    public NewsEventsModel(String description, String createddate, String links) {
        this.description = description;
        this.createddate = createddate;
        this.links = links;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateddate() {
        return createddate;
    }

    public String getLinks() {
        return links;
    }
}
