/*
 * Two mutable static strings holding store links: one to this app's page and one to its developer
 * page.
 */
package galtavel.latest.freeappgamedev;

public class AppLinks {

	public static String appUrl = "https://play.google.com/store/apps/details?id=" +
	"galtavel.latest.sampleco";

	public static String developerUrl = "https://play.google.com/store/apps/" +
	"developer?id=Sample+Co";

}
