/*
 * Lets a list item report its type, which the adapter uses as its view type.
 */
package app.payment.form.list;

public interface TypedItem {

    int getType();
}
