package com.squareup.queue

/** Injects [MembersInjectedRetrofit2Task], which exists only to hold this place. */
interface MembersInjectedRetrofit2TaskComponent {
  fun inject(task: MembersInjectedRetrofit2Task)
}
