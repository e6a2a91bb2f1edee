/*
 * Holds one probing question with its complaint_code, complaint_desc, id and order, all as
 * Strings.
 */
package com.peldera.apicommunicator.models;

public class ProbingQuestion {

      public String complaint_code;
      public String  complaint_desc;
      public String id;
      /**
       * order is text, so sorting by it compares characters. For example, "10" sorts before "9"
       * unless it is parsed to a number first.
       */
      public String order;
      public String probing_question;

    public String getComplaint_code() {
        return complaint_code;
    }

    public String getComplaint_desc() {
        return complaint_desc;
    }

    public String getId() {
        return id;
    }

    public String getOrder() {
        return order;
    }

    public String getProbing_question() {
        return probing_question;
    }

    public void setComplaint_code(String complaint_code) {
        this.complaint_code = complaint_code;
    }

    public void setComplaint_desc(String complaint_desc) {
        this.complaint_desc = complaint_desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setProbing_question(String probing_question) {
        this.probing_question = probing_question;
    }
}
