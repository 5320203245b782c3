/*
 * Runnable that just calls the dialog's performUpdate.
 */
package app.state;

final class Runner implements Runnable{
	private UpdateDialog task;
	
	Runner(final UpdateDialog task){
		this.task = task;
	}

	public final void run() {
		this.task.performUpdate();
	}

}
