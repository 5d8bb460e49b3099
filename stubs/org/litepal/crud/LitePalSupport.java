// Stand-in for LitePal's LitePalSupport (for this build): the base class of stored models; rows
// are kept by LitePal, one table per subclass.
package org.litepal.crud;

/**
 * The body is empty in this stub, while LitePal's LitePalSupport gives models save, update and
 * delete.
 */
public class LitePalSupport {
}
