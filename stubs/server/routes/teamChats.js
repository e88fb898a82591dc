// Part of the stand-in for the app's backend (the real one can't be had here): team chats
// (general, group, direct, self), their members, messages, attachments, read state, typing and
// threads. A thread is a chat of its own (type "thread" inside; shown with its parent's type),
// hung on one message of a parent chat, with the parent chat's members.

const { badRequest, forbidden, notFound, int, str, bool } = require('../lib/http');
const { mentionsOf, page, requireNonEmpty } = require('../lib/state');

module.exports = function register(router, { state, hub, views: v }) {
  const now = () => Date.now();
  const fullName = (u) => `${u.firstName} ${u.lastName}`.trim();
  const isAdmin = (u) => u.rol === 'admin' || u.rol === 'super_admin';

  // --- events ---

  const toMembers = (chat, event, payload) => hub.toUsers(state.memberIds(chat), event, payload);

  // A thread is not in anyone's chat list: its changes show through its parent message.
  const emitChatUpdate = (chat) => {
    if (chat.type === 'thread') {
      const parent = state.messages.get(chat.parentMessageId);
      toMembers(chat, 'chat:update:messages', (id) => [v.message(parent, id)]);
    } else {
      toMembers(chat, 'chat:update', (id) => v.chat(chat, id));
    }
  };

  const addSystemMessage = (chat, type, text) => {
    const s = { id: state.id('system'), chatId: chat.id, type, text, createdAt: now(), seq: ++state.seq };
    state.systemMessages.set(s.id, s);
    toMembers(chat, 'chat:new:system', v.systemMessage(s));
  };

  const newChat = (fields) => {
    const chat = {
      id: state.id('chat'), name: '', createdAt: now(), parentMessageId: null,
      followers: new Set(), hiddenFor: new Set(), lastRead: new Map(), ...fields,
    };
    state.chats.set(chat.id, chat);
    return chat;
  };

  const addAttachment = (message, file) => {
    if (!file.data.length) throw badRequest('Empty file');
    const stored = state.storeFile(file);
    const a = {
      id: state.id('attachment'), name: file.filename || stored.sourceName, sourceName: stored.sourceName,
      type: stored.type, messageId: message.id, createdAt: now(), size: stored.size,
    };
    state.attachments.set(a.id, a);
    message.attachmentIds.push(a.id);
    return a;
  };

  const ownMessage = (messageId, user) => {
    const m = state.messageFor(messageId, user.id);
    if (m.deleted) throw notFound();
    if (m.userId !== user.id) throw forbidden();
    return m;
  };

  const groupChat = (chatId, userId) => {
    const chat = state.chatFor(chatId, userId);
    if (chat.type !== 'group') throw forbidden();
    return chat;
  };

  // --- chats ---

  router.add('GET', '/api/chats', (r) => [...state.chats.values()]
    .filter((c) => c.type !== 'thread' && state.isMember(c, r.user.id) && !c.hiddenFor.has(r.user.id))
    .sort((a, b) => state.lastActivity(b) - state.lastActivity(a) || b.id - a.id)
    .map((c) => v.chat(c, r.user.id)));

  // Direct chat with userId (a "self" chat when it is the caller); an existing one is reused.
  router.add('POST', '/api/chats', (r) => {
    const me = r.user.id;
    const other = state.user(int(r.body.userId, 'userId', { required: true })).id;
    const type = other === me ? 'self' : 'direct';
    const key = (list) => [...new Set(list)].sort((a, b) => a - b).join(',');
    let chat = [...state.chats.values()].find((c) => c.type === type && key(c.members.map((m) => m.userId)) === key([me, other]));
    if (chat) {
      if (chat.hiddenFor.delete(me)) hub.toUser(me, 'chat:new', v.chat(chat, me));
    } else {
      chat = newChat({ type, createdBy: me, members: [...new Set([me, other])].map((userId) => ({ userId, role: 'user' })) });
      toMembers(chat, 'chat:new', (id) => v.chat(chat, id));
    }
    return v.chat(chat, me);
  });

  router.add('POST', '/api/chats/group', (r) => {
    const name = requireNonEmpty(r.body.name, 'name');
    const chat = newChat({ type: 'group', name, createdBy: r.user.id, members: [{ userId: r.user.id, role: 'admin' }] });
    hub.toUser(r.user.id, 'chat:new', v.chat(chat, r.user.id));
    addSystemMessage(chat, 'create', `${fullName(r.user)} created the group ${name}`);
    return v.chat(chat, r.user.id);
  });

  router.add('GET', '/api/chats/:chatId', (r) => v.chat(state.chatFor(r.params.chatId, r.user.id), r.user.id));

  router.add('PUT', '/api/chats/:chatId/rename', (r) => {
    const chat = groupChat(r.params.chatId, r.user.id);
    chat.name = requireNonEmpty(r.body.name, 'name');
    emitChatUpdate(chat);
    return v.chat(chat, r.user.id);
  });

  router.add('GET', '/api/chats/:chatId/add/search', (r) => {
    const chat = state.chatFor(r.params.chatId, r.user.id);
    const list = state.searchUsers(str(r.query.search, 'search', { def: '' })).filter((u) => !state.isMember(chat, u.id));
    return { list: page(list, int(r.query.limit, 'limit'), int(r.query.offset, 'offset')).map(v.user), totalCount: list.length };
  });

  router.add('PUT', '/api/chats/:chatId/add', (r) => {
    const chat = groupChat(r.params.chatId, r.user.id);
    const userIds = r.body.userIds;
    if (!Array.isArray(userIds) || !userIds.length || !userIds.every(Number.isInteger)) throw badRequest('userIds must be a list of user ids');
    const added = [...new Set(userIds)].map((id) => state.user(id)).filter((u) => !state.isMember(chat, u.id));
    if (!added.length) return v.chat(chat, r.user.id);
    const before = state.memberIds(chat);
    added.forEach((u) => {
      chat.members.push({ userId: u.id, role: 'user' });
      chat.hiddenFor.delete(u.id);
    });
    hub.toUsers(added.map((u) => u.id), 'chat:new', (id) => v.chat(chat, id));
    hub.toUsers(before, 'chat:update', (id) => v.chat(chat, id));
    addSystemMessage(chat, 'invite', `${fullName(r.user)} added ${added.map(fullName).join(', ')}`);
    return v.chat(chat, r.user.id);
  });

  // Anyone may leave; removing someone else takes a chat admin or a workspace admin.
  router.add('PUT', '/api/chats/:chatId/remove', (r) => {
    const chat = groupChat(r.params.chatId, r.user.id);
    const removeUserId = int(r.body.removeUserId, 'removeUserId', { required: true });
    const member = chat.members.find((m) => m.userId === removeUserId);
    if (!member) throw notFound();
    const myRole = chat.members.find((m) => m.userId === r.user.id).role;
    if (removeUserId !== r.user.id && myRole !== 'admin' && !isAdmin(r.user)) throw forbidden();
    chat.members = chat.members.filter((m) => m !== member);
    chat.hiddenFor.delete(removeUserId);
    hub.toUser(removeUserId, removeUserId === r.user.id ? 'chat:leave' : 'chat:remove', v.chat(chat, removeUserId));
    emitChatUpdate(chat);
    return v.chat(chat, r.user.id);
  });

  // Hidden for the caller only, until a new message arrives in it.
  router.add('DELETE', '/api/chats/:chatId/hide', (r) => {
    const chat = state.chatFor(r.params.chatId, r.user.id);
    if (chat.type === 'thread') throw badRequest('A thread cannot be hidden');
    chat.hiddenFor.add(r.user.id);
    hub.toUser(r.user.id, 'chat:leave', v.chat(chat, r.user.id));
    return v.chat(chat, r.user.id);
  });

  router.add('PUT', '/api/chats/:chatId/follow', (r) => {
    const chat = state.chatFor(r.params.chatId, r.user.id);
    const followed = bool(r.body.followed, 'followed', { required: true });
    if (followed) chat.followers.add(r.user.id);
    else chat.followers.delete(r.user.id);
    return { id: chat.id, followed };
  });

  router.add('POST', '/api/chats/:chatId/typing', (r) => {
    const chat = state.chatFor(r.params.chatId, r.user.id);
    hub.toUsers(state.memberIds(chat).filter((id) => id !== r.user.id), 'chat:typing:message', { userId: r.user.id, chatId: chat.id });
    return { ok: true };
  });

  // Marks everything up to the newest message as read for the caller. Authors whose messages
  // now count as read by someone get those messages again (chat:update:messages).
  router.add('POST', '/api/chats/:chatId/read', (r) => {
    const me = r.user.id;
    const chat = state.chatFor(r.params.chatId, me);
    const last = state.lastMessage(chat.id);
    const before = chat.lastRead.get(me) || 0;
    if (!last || last.id <= before) return { ok: true };
    const wasUnread = new Map(state.chatMessages(chat.id).map((m) => [m.id, v.isUnread(m, m.userId)]));
    chat.lastRead.set(me, last.id);
    const flipped = state.chatMessages(chat.id).filter((m) => m.userId !== me && wasUnread.get(m.id) && !v.isUnread(m, m.userId));
    for (const authorId of new Set(flipped.map((m) => m.userId))) {
      hub.toUser(authorId, 'chat:update:messages', flipped.filter((m) => m.userId === authorId).map((m) => v.message(m, authorId)));
    }
    if (chat.type === 'thread') emitChatUpdate(chat);
    else hub.toUser(me, 'chat:update', v.chat(chat, me));
    return { ok: true };
  });

  // --- messages ---

  // Newest first; lastMessageId is the cursor (older messages follow it). System messages go
  // with the page that holds the first message after them; those older than every message go
  // with the page holding the oldest one.
  router.add('GET', '/api/chats/:chatId/messages', (r) => {
    const me = r.user.id;
    const chat = state.chatFor(r.params.chatId, me);
    const limit = int(r.query.limit, 'limit', { def: 20 });
    if (limit <= 0) throw badRequest('limit must be positive');
    const lastMessageId = int(r.query.lastMessageId, 'lastMessageId');
    const all = state.chatMessages(chat.id);
    let older = all;
    let upper = Infinity;
    if (lastMessageId !== undefined) {
      const cursor = state.messages.get(lastMessageId);
      if (!cursor || cursor.chatId !== chat.id) throw notFound();
      upper = cursor.seq;
      older = all.filter((m) => m.seq < cursor.seq);
    }
    const pageList = older.slice(-limit);
    let lower;
    if (!pageList.length) lower = lastMessageId === undefined ? -Infinity : Infinity;
    else lower = pageList[0] === all[0] ? -Infinity : pageList[0].seq;
    const system = [...state.systemMessages.values()]
      .filter((s) => s.chatId === chat.id && s.seq >= lower && s.seq < upper)
      .sort((a, b) => b.seq - a.seq);
    return {
      messages: pageList.reverse().map((m) => v.message(m, me)),
      system: system.map(v.systemMessage),
      totalCount: all.length,
    };
  });

  router.add('GET', '/api/chats/messages/:messageId', (r) => v.message(state.messageFor(r.params.messageId, r.user.id), r.user.id));

  // Multipart: text (may be ""), forwardIds ("0": nothing forwarded), then any number of file
  // parts (the app names them "attachments").
  router.add('POST', '/api/chats/:chatId/messages/send', (r) => {
    const me = r.user.id;
    const chat = state.chatFor(r.params.chatId, me);
    const text = str(r.body.text, 'text', { def: '' });
    const files = r.files.filter((f) => f.data.length);
    if (!text.trim() && !files.length) throw badRequest('A message needs text or a file');
    const message = {
      id: state.id('message'), chatId: chat.id, userId: me, createdAt: now(), text,
      mentionsIds: mentionsOf(text), attachmentIds: [], editedAt: null, deleted: false, seq: ++state.seq,
    };
    state.messages.set(message.id, message);
    files.forEach((f) => addAttachment(message, f));
    chat.lastRead.set(me, message.id);
    chat.hiddenFor.clear();
    if (chat.type === 'thread') chat.followers.add(me);
    toMembers(chat, 'chat:new:message', (id) => v.message(message, id));
    emitChatUpdate(chat);
    return v.message(message, me);
  });

  router.add('PUT', '/api/chats/messages/:messageId', (r) => {
    const m = ownMessage(r.params.messageId, r.user);
    const text = str(r.body.text, 'text', { required: true });
    if (!text.trim() && !m.attachmentIds.length) throw badRequest('A message needs text or a file');
    Object.assign(m, { text, mentionsIds: mentionsOf(text), editedAt: now() });
    const chat = state.chats.get(m.chatId);
    toMembers(chat, 'chat:update:messages', (id) => [v.message(m, id)]);
    if (state.lastMessage(chat.id) === m) emitChatUpdate(chat);
    return v.message(m, r.user.id);
  });

  // Soft delete: the message stays, emptied, with deleted=true. A thread hung on it goes too.
  router.add('DELETE', '/api/chats/messages/:messageId', (r) => {
    const m = state.messageFor(r.params.messageId, r.user.id);
    if (m.deleted) throw notFound();
    if (m.userId !== r.user.id && !isAdmin(r.user)) throw forbidden();
    const chat = state.chats.get(m.chatId);
    const thread = state.threadOfMessage(m.id);
    if (thread) {
      const replies = state.chatMessages(thread.id).filter((x) => !x.deleted);
      replies.forEach((x) => { x.deleted = true; });
      if (replies.length) toMembers(thread, 'chat:removed:messages', (id) => replies.map((x) => v.message(x, id, true)));
    }
    m.deleted = true;
    m.attachmentIds.forEach((id) => state.attachments.delete(id));
    m.attachmentIds = [];
    toMembers(chat, 'chat:removed:message', (id) => v.message(m, id));
    // A reply of a thread also goes out as a list: the client's message and thread stores take
    // deletions (and the thread's reply count) from chat:removed:messages only.
    if (chat.type === 'thread') toMembers(chat, 'chat:removed:messages', (id) => [v.message(m, id, true)]);
    emitChatUpdate(chat);
    return {};
  });

  // --- attachments ---

  // Adds a file to an existing message of the caller (the app's edit flow).
  router.add('POST', '/api/chats/attachments', (r) => {
    const m = ownMessage(int(r.body.messageId, 'messageId', { required: true }), r.user);
    const file = r.files.find((f) => f.field === 'file') || r.files[0];
    if (!file) throw badRequest('file is required');
    const a = addAttachment(m, file);
    const chat = state.chats.get(m.chatId);
    const event = { chatId: chat.id, attachment: v.attachment(a) };
    toMembers(chat, 'chat:new:attachment', event);
    toMembers(chat, 'chat:edited:attachment', event);
    const stamp = v.attachment(a).createdAt;
    return { filename: a.name, sourceName: a.sourceName, id: a.id, createdAt: stamp, updatedAt: stamp, name: a.name, type: a.type, messageId: m.id };
  });

  router.add('DELETE', '/api/chats/attachments', (r) => {
    const a = state.attachments.get(int(r.body.attachmentId, 'attachmentId', { required: true }));
    if (!a) throw notFound();
    const m = ownMessage(a.messageId, r.user);
    m.attachmentIds = m.attachmentIds.filter((id) => id !== a.id);
    state.attachments.delete(a.id);
    toMembers(state.chats.get(m.chatId), 'chat:removed:attachment', { attachmentId: a.id, attachmentType: a.type, chatId: m.chatId, messageId: m.id });
    return {};
  });

  // Newest first; type filters (image | document | video); lastAttachmentId is the cursor.
  router.add('GET', '/api/chats/:chatId/attachments', (r) => {
    const chat = state.chatFor(r.params.chatId, r.user.id);
    const type = str(r.query.type, 'type', { def: '' });
    const limit = int(r.query.limit, 'limit', { def: 20 });
    const lastAttachmentId = int(r.query.lastAttachmentId, 'lastAttachmentId');
    const list = [...state.attachments.values()]
      .filter((a) => state.messages.get(a.messageId).chatId === chat.id && (!type || a.type === type))
      .sort((a, b) => b.id - a.id);
    const after = lastAttachmentId === undefined ? list : list.filter((a) => a.id < lastAttachmentId);
    return {
      attachments: after.slice(0, limit).map((a) => {
        const m = state.messages.get(a.messageId);
        return {
          id: a.id, name: a.name, sourceName: a.sourceName, type: a.type, messageId: a.messageId, createdAt: a.createdAt,
          message: { id: m.id, userId: m.userId, createdAt: m.createdAt, chatId: m.chatId }, size: a.size ?? null,
        };
      }),
      totalCount: list.length,
    };
  });

  // --- threads ---

  // Threads of the caller's chats, latest activity first (reverse: oldest first). lastThreadId
  // is a cursor in that order; offset counts from there.
  router.add('GET', '/api/chats/threads', (r) => {
    const me = r.user.id;
    const activity = (t) => Math.max(state.lastActivity(t), state.messages.get(t.parentMessageId).seq);
    let list = [...state.chats.values()]
      .filter((c) => c.type === 'thread' && state.isMember(c, me) && !state.messages.get(c.parentMessageId).deleted)
      .sort((a, b) => activity(b) - activity(a));
    if (bool(r.query.reverse, 'reverse', { def: false })) list.reverse();
    const total = list.length;
    const lastThreadId = int(r.query.lastThreadId, 'lastThreadId');
    if (lastThreadId !== undefined) {
      const i = list.findIndex((t) => t.id === lastThreadId);
      if (i < 0) throw notFound();
      list = list.slice(i + 1);
    }
    return { threads: page(list, int(r.query.limit, 'limit'), int(r.query.offset, 'offset')).map((t) => v.thread(t, me)), totalCount: total };
  });

  router.add('GET', '/api/chats/thread/:threadId', (r) => {
    const thread = state.chatFor(r.params.threadId, r.user.id);
    if (thread.type !== 'thread') throw notFound();
    return v.thread(thread, r.user.id);
  });

  // Creates the thread of a message (or returns the one it has). Its author and the caller
  // follow it.
  router.add('POST', '/api/chats/messages/:messageId/thread', (r) => {
    const me = r.user.id;
    const m = state.messageFor(r.params.messageId, me);
    if (m.deleted) throw notFound();
    const parent = state.chats.get(m.chatId);
    if (parent.type === 'thread') throw badRequest('A thread cannot have threads');
    let thread = state.threadOfMessage(m.id);
    if (!thread) {
      thread = newChat({ type: 'thread', parentMessageId: m.id, createdBy: me, members: [], followers: new Set([me, m.userId]) });
      toMembers(parent, 'thread:new', (id) => v.thread(thread, id));
      toMembers(parent, 'chat:update:messages', (id) => [v.message(m, id)]);
    }
    return v.thread(thread, me);
  });
};
